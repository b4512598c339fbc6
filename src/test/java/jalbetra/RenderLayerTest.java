/*
 * Checks which extra player render layers draw. It renders the client's local player with the
 * "default" PlayerRenderer from Host.SKINS into a RecordingBufferSource and filters the recorded
 * draws by render-type text. Each test calls open first: it opens a fresh singleplayer world and
 * stores the client's player in the static local, which draws then renders. Each test then changes
 * one piece of player state and checks that the matching draws appear and vanish: fighting style
 * with gunpowder pool, the rampage ability, or doriki with devil fruit and morph.
 */
package jalbetra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.RecordingBufferSource.DrawRecord;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderData;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

class RenderLayerTest {
    /**
     * Shared across tests and overwritten by every open; draws renders whatever player was stored
     * last.
     */
    private static LocalPlayer local;

    private static LocalPlayer open() {
        Host.world(Host.Mode.SINGLEPLAYER);
        return local = Minecraft.m_91087_().f_91074_;
    }

    /**
     * Each call renders a whole frame into a new buffer, so no draws carry over between calls.
     * Matching is a substring test on the render type's toString.
     */
    private static List<DrawRecord> draws(String type) {
        RecordingBufferSource buf = new RecordingBufferSource();
        ((PlayerRenderer) Host.SKINS.get("default")).render(local, 0F, new PoseStack(), buf, 0xF000F0);
        return buf.draws.stream().filter(d -> d.type().toString().contains(type)).toList();
    }

    @Test
    void gunpowderTintTakesItsAlphaFromThePool() {
        // Stats and gunpowder data come from the client's local player, the one that draws
        // renders, not from the server player.
        IEntityStats stats = EntityStatsCapability.get(open()).get();
        GunpowderData data = GunpowderCapability.getGunpowder(local).get();
        data.setPool(500);
        String tint = "entity_translucent_cull[minecraft:skins/";
        // A full pool alone draws no tint; the GUNPOWDER_FIST style must also be set.
        assertTrue(draws(tint).isEmpty());
        stats.setFightingStyle(FightingStyles.GUNPOWDER_FIST.get());
        List<DrawRecord> tinted = draws(tint);
        assertFalse(tinted.isEmpty());
        // With a pool of 500, the first tinted draw has alpha 0.625 and the last 0.5. Setting the
        // pool to 0 below removes every tinted draw, even with the style kept.
        assertEquals(0.625F, tinted.get(0).alpha(), 1e-5);
        assertEquals(0.5F, tinted.get(tinted.size() - 1).alpha(), 1e-5);
        data.setPool(0);
        assertTrue(draws(tint).isEmpty());
    }

    @Test
    void rampageAuraLayersDrawOnlyWhileRampaging() {
        open();
        String aura = "jalbetra:textures/entity/aura/";
        assertTrue(draws(aura).isEmpty());
        BuccaneerRampageAbility rampage = BuccaneerRampageAbility.CORE.createAbility();
        // use toggles the rampage: this first call turns the aura layers on, and the second call
        // below turns them off.
        rampage.use(local);
        List<DrawRecord> drawn = draws(aura);
        for (String texture : List.of("aura.png", "aurag.png", "aurak.png", "auraflat1.png")) {
            // All four aura textures must be drawn, each matched by the end of its texture path.
            assertTrue(drawn.stream().anyMatch(d -> d.type().texture().m_135815_().endsWith("/" + texture)), texture);
        }
        rampage.use(local);
        assertTrue(draws(aura).isEmpty());
    }

    @Test
    void awakeningSmokeOnlyForAMorphedZoanWith10000Doriki() {
        IEntityStats stats = EntityStatsCapability.get(open()).get();
        IDevilFruit fruit = DevilFruitCapability.get(local).get();
        // The smoke needs all of these at once: a ZOAN fruit, a morph added, and doriki of at
        // least 10000. Dropping doriki to 9999 or switching to a PARAMECIA fruit removes it.
        stats.setDoriki(10000);
        fruit.setDevilFruitItem(new AkumaNoMiItem(FruitType.ZOAN));
        String smoke = "awakening_smoke/smoke_";
        assertTrue(draws(smoke).isEmpty());
        fruit.addMorph(new MorphInfo("hybrid", null, Map.of()));
        assertFalse(draws(smoke).isEmpty());
        stats.setDoriki(9999);
        assertTrue(draws(smoke).isEmpty());
        stats.setDoriki(10000);
        fruit.setDevilFruitItem(new AkumaNoMiItem(FruitType.PARAMECIA));
        assertTrue(draws(smoke).isEmpty());
    }
}
