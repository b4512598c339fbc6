/*
 * Checks, in a fresh singleplayer world opened through Host, the mod's particle effects, the
 * projectile factory, the projectile renderers and one punch projectile. Host.world replaces
 * Host.level on every call, so each test starts with its own level, entity list and particle list.
 * The particle test clears and reads Host.level.particles around each effect. The punch test uses
 * Host.tick so the projectile can hit the zombie and resize its hitbox. Counts of registry entries
 * in the "jalbetra" namespace are fixed here, so adding or removing an effect, particle type or
 * entity type means editing these tables.
 */
package jalbetra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileEntity;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;

class ParticleAndProjectileTest {
    /**
     * Gives the name the table uses for a particle type: the path of its registry id when getKey
     * finds one. When getKey gives null, the name is "smoke" for f_123762_ and "dust" for any
     * other type, which the "zoan_awaken ... smoke" and "purple_geppo ... dust" rows depend on.
     */
    private static String name(ParticleType<?> type) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        return id != null ? id.m_135815_() : type == ParticleTypes.f_123762_ ? "smoke" : "dust";
    }

    @Test
    void eachEffectSpawnsItsParticlesAtThePoint() {
        ServerPlayer player = Host.world(Host.Mode.SINGLEPLAYER);
        player.m_6034_(100, 200, 300);
        // Each row is split on single spaces: effect path under "jalbetra", the particle count one
        // spawn must give, then the names any spawned particle may have. For example, "cum_body 30
        // cum" needs exactly 30 particles, all named "cum".
        List<String> table = List.of("abyss_circle 1 abyss_circle", "supa_slice 1 supa_left supa_right",
                "cum_body 30 cum", "ace_conq_slash 3 ace_left_slash ace_right_slash", "precise_attack 1 precise_attack",
                "weather_fly 12 weather_particle", "doctor_slash 1 doctor_slash",
                "shusui_slashes 160 slash_rand_1 slash_rand_2 slash_rand_3 slash_rand_4", "purple_geppo 12 dust",
                "zoan_awaken 18 smoke", "devil_wings 10 devil_flame", "ifrit_jambe 1 blue_mera",
                "ifrit_concasse 18 blue_mera blue_mera_2", "ifrit_grill_shot 316 blue_mera blue_mera_2",
                "ifrit_extra_hachi 4 blue_mera blue_mera_2", "ifrit_party_table 130 blue_mera blue_mera_2");
        for (String row : table) {
            String[] cells = row.split(" ");
            // Clearing before every spawn leaves only this row's particles in the list; without
            // it, counts would add up across rows.
            Host.level.particles.clear();
            // The same coordinates are given to m_6034_ above and to spawnParticleEffect, so the
            // distance check below measures from both.
            WyHelper.spawnParticleEffect(ModRegistries.PARTICLE_EFFECTS.getValue(new ResourceLocation("jalbetra", cells[0])),
                    player, 100, 200, 300);
            List<Level.ParticleRecord> spawned = Host.level.particles;
            int count = Integer.parseInt(cells[1]);
            // ace_conq_slash is accepted at any count from 3 to 10 inclusive; every other row must
            // match its count exactly.
            if (cells[0].equals("ace_conq_slash")) assertTrue(spawned.size() >= count && spawned.size() <= 10, row);
            else assertEquals(count, spawned.size(), row);
            // Set.of throws IllegalArgumentException on repeated elements, so a row that names the
            // same particle twice fails here rather than in an assertion.
            Set<String> allowed = Set.of(Arrays.copyOfRange(cells, 2, cells.length));
            for (Level.ParticleRecord p : spawned) {
                assertTrue(allowed.contains(name(p.options().getType())), row);
                // The bound is a box, not a sphere: each axis on its own must differ from (100,
                // 200, 300) by less than 12.
                assertTrue(Math.abs(p.x() - 100) < 12 && Math.abs(p.y() - 200) < 12 && Math.abs(p.z() - 300) < 12, row);
            }
        }
        // The 16 rows must equal the number of registered jalbetra particle effects, so a new
        // effect without a row fails here even if it works.
        assertEquals(table.size(), ModRegistries.PARTICLE_EFFECTS.getKeys().stream().filter(id -> id.getNamespace().equals("jalbetra")).count());
        Set<ParticleType<?>> ours = ForgeRegistries.PARTICLE_TYPES.getKeys().stream().filter(id -> id.getNamespace().equals("jalbetra"))
                .map(ForgeRegistries.PARTICLE_TYPES::getValue).collect(Collectors.toSet());
        // Exactly 17 distinct particle types must be registered under jalbetra, and each must have
        // a provider from the RegisterParticleProvidersEvent that Host.boot posts.
        assertEquals(17, ours.size());
        assertTrue(Host.particleProviders.getProviders().keySet().containsAll(ours));
    }

    @Test
    void factoryAddsEachProjectileWithItsDamageAndSpeed() {
        ServerPlayer player = Host.world(Host.Mode.SINGLEPLAYER);
        player.m_146922_(30F);
        // The assertions below tie the fourth argument to getDamage and the third to
        // m_20184_().m_82553_(). For example, fireDisc(player, null, 3F, 4F) at index 2 must
        // report damage 4 and the value 3.
        List<NuProjectileEntity> shots = List.of(ProjectileFactory.fireBlast(player, null, 1F, 2F),
                ProjectileFactory.fireShot(player, null, 2F, 3F), ProjectileFactory.fireDisc(player, null, 3F, 4F),
                ProjectileFactory.fireCrossBlade(player, null, 4F, 5F), ProjectileFactory.fireWave(player, null, 5F, 6F));
        // Same order as shots: index i pairs each factory method with the entity type it must
        // create.
        List<RegistryObject<? extends EntityType<?>>> types = List.of(ZayEntities.ZAY_ORB, ZayEntities.ZAY_SHARD,
                ZayEntities.ZAY_DISC, ZayEntities.ZAY_CROSS_BLADE, ZayEntities.ZAY_SPIRAL);
        for (int i = 0; i < shots.size(); i++) {
            NuProjectileEntity shot = shots.get(i);
            // The test never adds the shots itself, so each factory call has to put its entity
            // into Host.level.
            assertTrue(Host.level.entities().contains(shot));
            assertSame(types.get(i).get(), shot.getType());
            assertEquals(i + 2, shot.getDamage());
            assertEquals(i + 1, shot.m_20184_().m_82553_(), 1e-4);
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void eachProjectileTypeBuildsWhatItsRendererDraws() {
        ServerPlayer player = Host.world(Host.Mode.SINGLEPLAYER);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(Minecraft.m_91087_().m_167973_());
        List<Entity> spawned = List.of(ProjectileFactory.fireBlast(player, null, 1F, 1F), ProjectileFactory.fireShot(player, null, 1F, 1F),
                ProjectileFactory.fireDisc(player, null, 1F, 1F), ProjectileFactory.fireCrossBlade(player, null, 1F, 1F),
                ProjectileFactory.fireWave(player, null, 1F, 1F), new FistProjectile(Host.level, player, null),
                new ArmorPiercingProjectile(Host.level, player, null));
        // The seven entities must cover as many distinct types as ZayEntities and
        // BuccaneerPunchRegistry register together, so a type registered with no matching entity
        // here fails this count.
        assertEquals(ZayEntities.ENTITIES.getEntries().size() + BuccaneerPunchRegistry.ENTITIES.getEntries().size(),
                spawned.stream().map(Entity::getType).distinct().count());
        for (Entity shot : spawned) {
            // A new instance built from the type must have the same class as the spawned one. The
            // renderer then draws this fresh instance, not the fired one.
            Entity built = shot.getType().create(Host.level);
            assertSame(shot.getClass(), built.getClass());
            // A type with no registered renderer gives null from the map. It then fails with a
            // NullPointerException here, before assertDoesNotThrow runs.
            EntityRenderer renderer = Host.renderers.getRenderers().get(shot.getType()).create(context);
            assertDoesNotThrow(() -> renderer.render(built, 0F, 0F, new PoseStack(), new RecordingBufferSource(), 0xF000F0));
        }
    }

    @Test
    void buccaneerPunchGrowsWithHakiAndAppliesItsEffects() {
        ServerPlayer player = Host.world(Host.Mode.SINGLEPLAYER);
        IHakiData haki = HakiCapability.get(player).get();
        Zombie zombie = EntityType.ZOMBIE.create(Host.level);
        // The zombie stands one step along z from the player, where the punch reaches it on the
        // first tick.
        zombie.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_() + 1);
        Host.level.m_7967_(zombie);
        ArmorPiercingProjectile punch = new ArmorPiercingProjectile(Host.level, player, null);
        Host.level.m_7967_(punch);
        Host.tick(1);
        // The hitbox width along these two fields grows with haki: 4 at the starting experience, 5
        // at 80 total experience and 6 at 500. The same entity is checked each time, so the punch
        // recomputes its box on every tick.
        assertEquals(4.0, punch.getEntityHitBox().f_82291_ - punch.getEntityHitBox().f_82288_, 1e-6);
        assertTrue(zombie.m_21023_(ModEffects.MOVEMENT_BLOCKED.get()));
        assertTrue(zombie.m_21023_(ModEffects.DIZZY.get()));
        // The zombie's f_19597_ effect must report 2 from m_19564_.
        assertEquals(2, zombie.m_21124_(MobEffects.f_19597_).m_19564_());
        haki.setTotalHakiExp(80);
        Host.tick(1);
        assertEquals(5.0, punch.getEntityHitBox().f_82291_ - punch.getEntityHitBox().f_82288_, 1e-6);
        haki.setTotalHakiExp(500);
        Host.tick(1);
        assertEquals(6.0, punch.getEntityHitBox().f_82291_ - punch.getEntityHitBox().f_82288_, 1e-6);
    }
}
