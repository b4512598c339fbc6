/*
 * Serves as the mod entry point that Forge builds once at load. The constructor first runs an
 * optional reflective check. It then registers network messages, game content and the two
 * capabilities on the mod event bus. After that it hooks the creative-tab listener and the Forge
 * game bus handlers. Registration runs in a fixed order inside this one constructor.
 */
package net.selbevia.zaytwenty;

import jalbetra.NetworkHandler;
import jalbetra.ModRegistries;
import jalbetra.BuccaneerPunchRegistry;
import jalbetra.FightingStyles;
import jalbetra.BuccaneerRaces;
import jalbetra.ZayEntities;
import jalbetra.AbilityRegistryHelper;
import jalbetra.MetalRodItems;
import jalbetra.ZazaAbilities;
import jalbetra.ModParticles;
import jalbetra.AddonParticleEffects;
import jalbetra.SizeAttributes;
import jalbetra.AbilityUnlockGuard;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.needle.NeedleCapabilities;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

@Mod(JalbeTra.MODID)
public class JalbeTra {

    public static final String MODID = "jalbetra";

    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public JalbeTra() {
        // Loads the class by name, so the mod runs without it. If the class is absent, the check
        // is skipped. Any other failure, including an exception thrown inside serverCheck or
        // installClient, becomes a RuntimeException that stops construction. serverCheck runs
        // before installClient.
        try {
            Class<?> cls = Class.forName("net.selbevia.zaytwenty.guard.GuardImpl");
            cls.getMethod("serverCheck").invoke(null);
            cls.getMethod("installClient").invoke(null);
        } catch (ClassNotFoundException ignored) {
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Message registration comes first, so packets such as the gunpowder sync are known before
        // anything can send them.
        NetworkHandler.registerMessages();

        ModParticles.class.getName();
        AddonParticleEffects.class.getName();
        SizeAttributes.init();
        ZazaAbilities.registerAbilityGroups();
        BuccaneerRaces.init();
        FightingStyles.init();
        AddonParticleEffects.init();

        // These listeners must be on the mod bus, or GunpowderCapability.CAPABILITY and the needle
        // capability never register, and lookups return empty.
        modBus.addListener(GunpowderCapability::registerCapability);
        modBus.addListener(NeedleCapabilities::registerCapability);

        // Register event listeners
        modBus.addListener(JalbeTra::onBuildCreativeTabs);

        // Register items
        MetalRodItems.init();

        // Each register(modBus) call attaches deferred registries to the bus that was fetched
        // above.
        ModRegistries.register(modBus);

        AbilityRegistryHelper.register(modBus);
        
        BuccaneerPunchRegistry.register(modBus);

        // Register our custom projectile entities
        ZayEntities.register(modBus);

        // Register this class to listen for events
        MinecraftForge.EVENT_BUS.register(this);

        // A fresh AbilityUnlockGuard instance is registered next to this instance on the game bus,
        // not the mod bus.
        MinecraftForge.EVENT_BUS.register(new AbilityUnlockGuard());

        LOGGER.info("JalbeTra constructed");
    }

    /**
     * Runs for every tab being built. Only when the key equals the weapons tab key is the metal
     * rod's item passed to the event; other tabs are left unchanged.
     */
    private static void onBuildCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == ModCreativeTabs.WEAPONS_TAB.getKey()) {
            event.m_246326_(MetalRodItems.METAL_ROD.get());
        }
    }
}
