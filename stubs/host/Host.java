// Stand-in host: does Forge's part of loading the mod (construct the ability mod and the @Mod class,
// register @Mod.EventBusSubscriber classes, fire the mod-bus set-up events) and opens worlds.
package host;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.Connection;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import xyz.pixelatedw.mineminenomi.ModMain;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;

public final class Host {
    public enum Mode { SINGLEPLAYER, MULTIPLAYER }

    public static final Map<ResourceKey<CreativeModeTab>, List<ItemLike>> TAB_CONTENTS = new LinkedHashMap<>();
    public static final Map<String, EntityRenderer<?>> SKINS = new LinkedHashMap<>();
    public static EntityRenderersEvent.RegisterRenderers renderers;
    public static RegisterParticleProvidersEvent particleProviders;
    private static boolean booted;
    public static ServerLevel level;
    public static ServerPlayer player;
    private static final Minecraft CLIENT = new Minecraft();

    private Host() {}

    /** Loads both mods once, as Forge does at start-up on a client. */
    public static synchronized void boot() {
        if (booted) return;
        FMLEnvironment.dist = Dist.CLIENT;
        Minecraft.setInstance(CLIENT);
        IEventBus abilityModBus = new EventBus();
        ModRegistries.register(abilityModBus);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        construct();
        booted = true;
        registerSubscribers(modBus);
        ModMain.init();
        // One RegisterEvent goes to each bus here, whereas Forge posts a separate RegisterEvent
        // for each registry.
        for (IEventBus bus : List.of(abilityModBus, modBus)) {
            bus.post(new RegisterEvent());
            bus.post(new RegisterCapabilitiesEvent());
            bus.post(new EntityAttributeModificationEvent());
        }
        for (ResourceLocation id : ForgeRegistries.CREATIVE_MODE_TABS.getKeys()) {
            ResourceKey<CreativeModeTab> tab = ResourceKey.create(Registries.f_279569_, id);
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            TAB_CONTENTS.put(tab, event.getEntries());
        }
        renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        EntityRenderersEvent.RegisterLayerDefinitions definitions = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(definitions);
        for (Map.Entry<ModelLayerLocation, Supplier<LayerDefinition>> e : definitions.getDefinitions().entrySet()) {
            CLIENT.m_167973_().register(e.getKey(), e.getValue().get());
        }
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(CLIENT.m_167973_());
        SKINS.put("default", new PlayerRenderer(context));
        SKINS.put("slim", new PlayerRenderer(context, true));
        modBus.post(new EntityRenderersEvent.AddLayers(SKINS, CLIENT.m_167973_()));
        particleProviders = new RegisterParticleProvidersEvent();
        modBus.post(particleProviders);
    }

    /** Constructs the mod's @Mod class; exceptions from its constructor come out unwrapped. */
    public static void construct() {
        try {
            Class.forName("net.selbevia.zaytwenty.JalbeTra").getConstructor().newInstance();
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forge loads (and so initialises) each subscriber class, then registers it on its bus and side. */
    private static void registerSubscribers(IEventBus modBus) {
        try {
            Path root = Path.of(Host.class.getClassLoader().getResource("net/selbevia/zaytwenty/JalbeTra.class").toURI())
                    .getParent().getParent().getParent().getParent();
            List<String> names;
            // Forge finds subscriber classes in the mod file's annotation scan data. This stub
            // instead walks the directory that holds the compiled classes, loading each one
            // uninitialised to read its annotation, and skips the mixins package.
            try (Stream<Path> files = Files.walk(root)) {
                names = files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                        .filter(n -> n.endsWith(".class") && (n.startsWith("jalbetra/") || n.startsWith("net/selbevia/")))
                        .filter(n -> !n.startsWith("net/selbevia/zaytwenty/mixins/"))
                        .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().toList();
            }
            for (String name : names) {
                Mod.EventBusSubscriber sub = Class.forName(name, false, Host.class.getClassLoader()).getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && List.of(sub.value()).contains(FMLEnvironment.dist)) {
                    Class<?> cls = Class.forName(name, true, Host.class.getClassLoader());
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
                }
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh world with one player who logs in; the client's local player shares his id. */
    public static ServerPlayer world(Mode mode) {
        boot();
        level = new ServerLevel();
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Dev");
        player = new ServerPlayer(level, profile);
        level.m_7967_(player);
        CLIENT.singleplayerServer = mode == Mode.SINGLEPLAYER ? new IntegratedServer() : null;
        CLIENT.f_91073_ = new ClientLevel();
        LocalPlayer local = new LocalPlayer(CLIENT.f_91073_, profile, new ClientPacketListener(new Connection()));
        local.setId(player.m_19879_());
        CLIENT.f_91073_.m_7967_(local);
        CLIENT.f_91074_ = local;
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Runs server (and client) ticks. */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tickEntities();
            if (Minecraft.m_91087_() != null) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            }
        }
    }
}
