/*
 * Spends a fixed charge through BlastKnuckleAbility.spendPool, then hurts every other living
 * entity within RADIUS of the user. Each entity that takes the hit is pushed outward and upward, a
 * blast goes off at the user's position, and the cooldown starts. The framework reaches onUse
 * through the use event the constructor registers. The two components onUse calls are created per
 * instance and registered in that same constructor. A failed spend stops the whole use before any
 * hit, blast or cooldown happens.
 */
package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;


import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Shockwave Slam: spends gunpowder to hurt and throw everything around the user, with an
 * explosion at the user that leaves blocks alone.
 */
public class ShockwaveSlamAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/gunpowder/shockwave_slam.png");

    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "shockwave_slam",
            ImmutablePair.of("Slam a gunpowder charge into the ground, hurling everyone around you away.", null));

    private static final int    COST      = 60;
    private static final double RADIUS    = 5.0;
    private static final float  DAMAGE    = 12.0F;
    private static final float  KNOCKBACK = 2.0F;
    private static final double LIFT      = 0.6;
    private static final float  BLAST     = 3.0F;
    /**
     * 160 is 8 seconds at the 20 per second implied by TitanGuardAbility's 240 for its 12 second
     * cooldown.
     */
    private static final float  COOLDOWN  = 160.0F;

    public static final AbilityCore<ShockwaveSlamAbility> SHOCKWAVE_SLAM = new AbilityCore.Builder<>(
            "shockwave_slam", "Shockwave Slam", AbilityCategory.STYLE, ShockwaveSlamAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(GunpowderCoatAbility::hasGunpowderStyle)
            .setIcon(TEXTURE)
            .build();

    private final DealDamageComponent dealDamage = new DealDamageComponent(this);
    private final ExplosionComponent  explosions = new ExplosionComponent(this);

    public ShockwaveSlamAbility(AbilityCore<ShockwaveSlamAbility> core) {
        super(core);
        addComponents(dealDamage, explosions);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // A false return ends the use here, so a short charge costs nothing else: no target is
        // touched and no cooldown starts.
        if (!BlastKnuckleAbility.spendPool(entity, "Shockwave Slam", COST)) return;
        // The query box reaches RADIUS on every side, so its corners lie farther than RADIUS, and
        // the filter trims them back by distance and drops the user. For example, an entity 4
        // blocks off on both horizontal axes is inside the box but about 5.66 away, so it is
        // skipped.
        for (LivingEntity target : entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(RADIUS),
                e -> e != entity && e.m_20270_(entity) <= RADIUS)) {
            // Only targets that hurtTarget reports as hit are thrown; the rest stay where they
            // are.
            if (!dealDamage.hurtTarget(entity, target, DAMAGE)) continue;
            // The push direction is taken only from the X and Z gaps between user and target; the
            // upward part is added separately on the next line.
            target.m_147240_(KNOCKBACK, entity.m_20185_() - target.m_20185_(), entity.m_20189_() - target.m_20189_());
            // LIFT is added to the velocity after the knockback call, so it stacks on whatever
            // vertical speed that call left.
            target.m_20256_(target.m_20184_().m_82520_(0, LIFT, 0));
        }
        // Runs once, after every target has been handled, centred on the user's own coordinates.
        BlastKnuckleAbility.detonate(explosions, entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), BLAST, false);
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
