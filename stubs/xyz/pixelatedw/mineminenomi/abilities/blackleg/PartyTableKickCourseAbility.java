// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.blackleg.PartyTableKickCourseAbility: a spinning handstand kick that hits the entities around each tick and spawns its own ring of flame particles.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class PartyTableKickCourseAbility extends Ability {
    public static final RegistryObject<AbilityCore<PartyTableKickCourseAbility>> INSTANCE =
            BlackLegAbilities.register("party_table_kick_course", "Party Table Kick Course", AbilityType.ACTION, PartyTableKickCourseAbility::new);

    /** The ability's own effect: eight flame particles in a ring at the kick's height. */
    private static final ParticleEffect<ParticleEffect.NoDetails> KICK_EFFECT = new ParticleEffect<>() {
        @Override
        public void spawn(Entity entity, Level level, double x, double y, double z, ParticleEffect.NoDetails details) {
            for (int i = 0; i < 8; i++) {
                double angle = i * Math.PI / 4;
                level.m_7106_(new SimpleParticleData(ModParticleTypes.MERA.get()).setLife(10).setSize(1.5F),
                        x + Math.cos(angle) * 1.5, y + 0.5, z + Math.sin(angle) * 1.5, 0, 0, 0);
            }
        }
    };

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);

    public PartyTableKickCourseAbility(AbilityCore<PartyTableKickCourseAbility> core) {
        super(core);
        this.addComponents(continuousComponent);
        this.addUseEvent((entity, ability) -> continuousComponent.startContinuity(entity, 60));
    }

    /** Returns whether the kick hit anything this tick. */
    private boolean duringContinuityEvent(LivingEntity entity, IAbility ability) {
        boolean hit = false;
        for (LivingEntity target : entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(2), t -> t != entity)) {
            hit |= target.hurt(new DamageSource("ability", entity), 4);
        }
        WyHelper.spawnParticleEffect(KICK_EFFECT, entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        return hit;
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        cooldownComponent.startCooldown(entity, 240);
    }
}
