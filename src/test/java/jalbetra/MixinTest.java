/*
 * Checks that changes made to library ability classes take effect. Doctor abilities apply new
 * effect durations and cooldowns, and the black leg group ends with ZazaAbilities.IFRIT_JAMBE.
 * Pools and hit checks differ by ability. Some black leg abilities add or swap in blue Mera
 * particles when the player's persistent data holds IfritJambeActive, and MorphRenderer gains an
 * AwakeningSmokeLayer. count tallies recorded particles whose type is among those given, and ifrit
 * counts the two blue Mera types.
 */
package jalbetra;

import static jalbetra.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.core.particles.ParticleType;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.*;
import xyz.pixelatedw.mineminenomi.abilities.doctor.*;
import xyz.pixelatedw.mineminenomi.abilities.haki.*;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityGroups;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.renderers.morphs.MorphRenderer;

class MixinTest {

    private static int ticks(LivingEntity e, MobEffect effect) {
        return e.m_21124_(effect).m_19557_();
    }

    private static long count(ParticleType<?>... types) {
        // List.of(types) serves only as a membership test and is rebuilt for each particle.
        return Host.level.particles.stream().filter(p -> List.of(types).contains(p.options().getType())).count();
    }

    private static long ifrit() {
        return count(ModParticles.blueMera.get(), ModParticles.blueMera2.get());
    }

    @Test
    void doctorAbilitiesUseTheChangedNumbers() {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        Zombie z = zombie(0, 2);
        // The doctor abilities are created from INSTANCE and used without being equipped. Each
        // effect lands either on the single zombie at z 2 or on the player.
        Ability a = AntidoteShotAbility.INSTANCE.createAbility();
        a.use(p);
        assertEquals(400, ticks(z, MobEffects.f_19605_));
        assertEquals(180, startCooldown(a));
        a = DopingAbility.INSTANCE.createAbility();
        a.use(p);
        assertEquals(500, ticks(p, MobEffects.f_19600_));
        assertEquals(280, startCooldown(a));
        a = FailedExperimentAbility.INSTANCE.createAbility();
        a.use(p);
        assertEquals(360, ticks(z, MobEffects.f_19613_));
        assertEquals(360, ticks(z, MobEffects.f_19597_));
        assertEquals(160, startCooldown(a));
        // Health is lowered to 10 first so that First Aid's gain of 4 shows up as 14.
        z.setHealth(10);
        FirstAidAbility.INSTANCE.createAbility().use(p);
        assertEquals(14, z.getHealth());
        a = MedicBagExplosionAbility.INSTANCE.createAbility();
        a.use(p);
        assertEquals(400, ticks(z, MobEffects.f_19614_));
        assertEquals(150, ticks(p, MobEffects.f_19605_));
        assertEquals(500, startCooldown(a));
        a = VirusZoneAbility.INSTANCE.createAbility();
        a.use(p);
        assertEquals(400, ticks(z, MobEffects.f_19614_));
        assertEquals(400, ticks(z, MobEffects.f_19613_));
        assertEquals(280, startCooldown(a));
    }

    @Test
    void blackLegGroupAndPoolsAndHakiHits() {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        var group = AbilityGroups.getGroup(new ResourceLocation("mineminenomi", "black_leg")).getAbilities();
        // The group's order is checked: IFRIT_JAMBE must follow the eight abilities listed before
        // it.
        assertEquals(List.of(DiableJambeAbility.INSTANCE, SkywalkAbility.INSTANCE, AntiMannerKickCourseAbility.INSTANCE,
                ExtraHachisAbility.INSTANCE, PartyTableKickCourseAbility.INSTANCE, ConcasseAbility.INSTANCE,
                BienCuitGrillShotAbility.INSTANCE, BlackLegPassiveBonusesAbility.INSTANCE, ZazaAbilities.IFRIT_JAMBE), group);
        Ability diable = DiableJambeAbility.INSTANCE.get().createAbility();
        // Diable Jambe belongs only to SWITCH_POOL, while Antidote Shot keeps DEFAULT_POOL.
        assertEquals(Set.of(AbilityPools.SWITCH_POOL), diable.getComponent(PoolComponent.class).get().getPools());
        AntidoteShotAbility punch = AntidoteShotAbility.INSTANCE.createAbility();
        assertEquals(Set.of(DefaultAbilityPools.DEFAULT_POOL), punch.getComponent(PoolComponent.class).get().getPools());
        // With Items.f_42403_ in hand, Antidote Shot's hit check fails while both haki abilities
        // still succeed.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42403_));
        assertTrue(punch.canTriggerHit(p).isFail());
        assertTrue(HaoshokuHakiInfusionAbility.INSTANCE.createAbility().canTriggerHit(p).isSuccess());
        assertTrue(BusoshokuHakiInternalDestructionAbility.INSTANCE.createAbility().canTriggerHit(p).isSuccess());
    }

    @Test
    void bienCuitGrillShotPassesWithIfritAndSpawnsItsEffect() {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        BienCuitGrillShotAbility grill = equip(BienCuitGrillShotAbility.INSTANCE.get());
        // Without the IfritJambeActive flag the grill shot is refused with one message. Once the
        // flag is set, it starts, stays continuous, and spawns blue Mera particles.
        assertFalse(grill.use(p));
        assertEquals(1, p.messages.size());
        p.getPersistentData().m_128379_("IfritJambeActive", true);
        assertTrue(grill.use(p));
        assertTrue(grill.isContinuous());
        assertTrue(ifrit() > 0);
    }

    @Test
    void concasseSpawnsTheIfritEffectInTheAirEveryTwoTicks() {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        p.getPersistentData().m_128379_("IfritJambeActive", true);
        equip(ConcasseAbility.INSTANCE.get()).use(p);
        List<Boolean> spawned = new ArrayList<>();
        // The player is on the ground for ticks 0 and 1 and in the air for ticks 2 to 5. Particles
        // appear only on ticks 2 and 4, that is every second airborne tick.
        for (int t = 0; t < 6; t++) {
            p.setOnGround(t < 2);
            long before = ifrit();
            Host.tick(1);
            spawned.add(ifrit() > before);
        }
        assertEquals(List.of(false, false, true, false, true, false), spawned);
    }

    @Test
    void partyTableKickCourseSwapsItsEffectForIfrit() {
        ServerPlayer p = Host.world(Host.Mode.SINGLEPLAYER);
        equip(PartyTableKickCourseAbility.INSTANCE.get()).use(p);
        Host.tick(1);
        // Without the flag one tick yields 8 MERA particles and no blue ones. After the record is
        // cleared and the flag set, the next tick yields blue ones only.
        assertEquals(8, count(ModParticleTypes.MERA.get()));
        assertEquals(0, ifrit());
        Host.level.particles.clear();
        p.getPersistentData().m_128379_("IfritJambeActive", true);
        Host.tick(1);
        assertEquals(0, count(ModParticleTypes.MERA.get()));
        assertTrue(ifrit() > 0);
    }

    @Test
    void morphRendererGetsTheAwakeningSmokeLayer() {
        Host.world(Host.Mode.SINGLEPLAYER);
        var model = ((PlayerRenderer) Host.SKINS.get("default")).getModel();
        // Building a MorphRenderer on the default player model is enough; the smoke layer must
        // already be in its layer list.
        var renderer = new MorphRenderer<>(new EntityRendererProvider.Context(Minecraft.m_91087_().m_167973_()),
                new MorphInfo("morph", new ResourceLocation("jalbetra", "morph"), Map.of()), model);
        assertTrue(renderer.getLayers().stream().anyMatch(l -> l instanceof AwakeningSmokeLayer));
    }
}
