package jalbetra;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.selbevia.zaytwenty.data.needle.NeedleCapabilities;
import net.selbevia.zaytwenty.data.needle.NeedleCapabilityProvider;

import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

@Mod.EventBusSubscriber(modid = "jalbetra", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NeedleEventHandler {

    private static final ResourceLocation NEEDLE_DATA_KEY =
            new ResourceLocation("jalbetra", "needle_data");


    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (!(event.getObject() instanceof Player)) return;
        event.addCapability(NEEDLE_DATA_KEY, new NeedleCapabilityProvider());
    }


    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        NeedleCapabilities.syncToClient(event.getEntity());
    }


    // Users of the style are cleared of any poison-like effect every tick
    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // The style check comes before the effect scan, so entities without the style cost only a
        // capability lookup per tick.
        if (entity.m_9236_().m_5776_()) return;
        if (!hasNeedleStyle(entity)) return;

        // Matches are collected first and removed after the loop, because removing while iterating
        // the live effect collection can throw ConcurrentModificationException; the list is only
        // created once a first match is found.
        List<MobEffectInstance> toRemove = null;
        for (MobEffectInstance effect : entity.m_21220_()) {
            ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_());
            if (id == null) continue;
            String path = id.m_135815_();
            // Matching is by substring of the registry path, so an effect from any namespace
            // counts, for example a path such as "deadly_poison" or "toxic_gas".
            if (path.contains("poison") || path.contains("doku")
                    || path.contains("venom") || path.contains("toxic")) {
                if (toRemove == null) toRemove = new ArrayList<>();
                toRemove.add(effect);
            }
        }

        if (toRemove != null) {
            for (MobEffectInstance effect : toRemove) {
                entity.m_21195_(effect.m_19544_());
            }
        }
    }


    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Damage whose source entity is not a player, including damage with no source entity at
        // all, is ignored.
        if (!(event.getSource().m_7639_() instanceof Player)) return;

        Player player = (Player) event.getSource().m_7639_();
        if (player.m_9236_().m_5776_()) return;

        ItemStack held = player.m_21205_();
        // The held stack must be the metal rod and the player must have the needle style; if
        // either check fails, nothing happens.
        if (!held.m_150930_(MetalRodItems.METAL_ROD.get())) return;
        if (!hasNeedleStyle(player)) return;

        LivingEntity target = event.getEntity();

        // Particles come before the hit is counted, and neither step changes the damage amount
        // carried by the event.
        spawnDokuParticles((ServerLevel) player.m_9236_(), target);

        NeedleCapabilities.incrementHits(player);
    }


    /**
     * Returns false when the entity has no stats capability or no fighting style; otherwise it
     * compares the style with the registered precision needle style.
     */
    public static boolean hasNeedleStyle(LivingEntity entity) {
        return EntityStatsCapability.get(entity).map(stats -> {
            return stats.getFightingStyle().map(style -> {
                return style.equals(FightingStyles.PRECISION_NEEDLE.get());
            }).orElse(false);
        }).orElse(false);
    }


    /**
     * Two bursts: six larger particles spread 0.3, 0.25, 0.3 around a point 0.2 below the m_20188_
     * height, then four smaller ones spread 0.2 at that height; both use speed 0.
     */
    public static void spawnDokuParticles(ServerLevel level, LivingEntity target) {
        SimpleParticleData darkGreen = new SimpleParticleData(ModParticleTypes.DOKU.get());
        darkGreen.setColor(0.18f, 0.85f, 0.35f);
        darkGreen.setSize(1.4f);
        darkGreen.setLife(10);
        level.m_8767_(darkGreen,
                target.m_20185_(), target.m_20188_() - 0.2, target.m_20189_(),
                6, 0.3, 0.25, 0.3, 0);

        SimpleParticleData lightGreen = new SimpleParticleData(ModParticleTypes.DOKU_PINK.get());
        lightGreen.setColor(0.15f, 0.75f, 0.28f);
        lightGreen.setSize(1.0f);
        lightGreen.setLife(8);
        level.m_8767_(lightGreen,
                target.m_20185_(), target.m_20188_(), target.m_20189_(),
                4, 0.2, 0.2, 0.2, 0);
    }
}
