/*
 * Checks what the mod has in place after Host.boot. Registry entries in the jalbetra namespace are
 * counted per registry, the four ability groups must exist, and the channel must carry three
 * packet types in a fixed order. It also checks that construction on a dedicated server fails with
 * a fixed message, that the metal rod goes into the weapons creative tab and no other tab, and
 * that the rod's attribute modifiers apply to the main hand only.
 */
package jalbetra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityGroups;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;

class LoadingTest {

    private static long ours(IForgeRegistry<?> registry) {
        // Only keys in the jalbetra namespace are counted, so entries from the game or other mods
        // never change these numbers.
        return registry.getKeys().stream().filter(id -> id.getNamespace().equals("jalbetra")).count();
    }

    @Test
    void startRegistersEverythingTheModNames() {
        Host.boot();
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("jalbetra", "metal_rod")));
        assertEquals(7, ours(ForgeRegistries.ENTITY_TYPES));
        assertEquals(17, ours(ForgeRegistries.PARTICLE_TYPES));
        assertEquals(16, ours(ModRegistries.PARTICLE_EFFECTS));
        assertTrue(ForgeRegistries.ATTRIBUTES.containsKey(new ResourceLocation("jalbetra", "size")));
        assertEquals(1, ours(ModRegistries.RACES));
        assertEquals(2, ours(ModRegistries.FIGHTING_STYLES));
        assertEquals(26, ours(ModRegistries.ABILITIES));
        for (String group : List.of("black_leg", "buccaneer", "gunpowder_fist", "precision_needle")) {
            assertNotNull(AbilityGroups.getGroup(new ResourceLocation("jalbetra", group)), group);
        }
        // The order is part of the check, because the two lists are compared with equals.
        assertEquals(List.of(EntityRefreshPacket.class, NeedleSyncPacket.class, GunpowderSyncPacket.class),
                NetworkHandler.CHANNEL.getMessageTypes());
    }

    @Test
    void dedicatedServerRefusesTheMod() {
        Host.boot();
        // dist is static, so the finally block resets it to CLIENT to keep it from leaking into
        // other tests.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        try {
            // The refusal may arrive wrapped in other exceptions, so the loop walks to the
            // innermost cause before its message is checked.
            Throwable e = assertThrows(RuntimeException.class, Host::construct);
            while (e.getCause() != null) e = e.getCause();
            assertEquals("jalbetra is a client-only mod and cannot run on a dedicated server.", e.getMessage());
        } finally {
            FMLEnvironment.dist = Dist.CLIENT;
        }
    }

    @Test
    void metalRodGoesInTheWeaponsTabOnly() {
        Host.boot();
        assertEquals(List.of(MetalRodItems.METAL_ROD.get()), Host.TAB_CONTENTS.get(ModCreativeTabs.WEAPONS_TAB.getKey()));
        // A fresh event for an unrelated tab key, namespace x, is posted on the mod bus; the rod's
        // listener must add nothing to it.
        var other = new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.f_279569_, new ResourceLocation("x", "other")));
        FMLJavaModLoadingContext.get().getModEventBus().post(other);
        assertEquals(List.of(), other.getEntries());
    }

    @Test
    void metalRodModifiesMainHandOnly() {
        Host.boot();
        Item rod = MetalRodItems.METAL_ROD.get();
        var mods = rod.m_7167_(EquipmentSlot.MAINHAND);
        // The main hand gets exactly two modifiers: 2.0 under f_22281_ and -2.4 under f_22283_.
        // The off hand gets none.
        assertEquals(List.of(2.0), mods.get(Attributes.f_22281_).stream().map(AttributeModifier::m_22218_).toList());
        assertEquals(-2.4, mods.get(Attributes.f_22283_).iterator().next().m_22218_(), 1e-6);
        assertEquals(2, mods.size());
        assertTrue(rod.m_7167_(EquipmentSlot.OFFHAND).isEmpty());
    }
}
