/*
 * Registers a gunpowder ability whose one use event does three things. It pays from the gunpowder
 * pool, throws a cross-blade through ProjectileFactory, and attaches a hit handler that sets off
 * an explosion at the struck entity. The ExplosionComponent is made per ability instance and added
 * in the constructor, so the later detonate call has a registered component to work through. The
 * cooldown starts on the throw, so it runs whether or not the blade ever hits.
 */
package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;


import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Detonation Cross: spends gunpowder to throw a cross-blade that explodes, leaving blocks alone,
 * on the entity it hits.
 */
public class DetonationCrossAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/gunpowder/detonation_cross.png");

    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "detonation_cross",
            ImmutablePair.of("Throw a gunpowder-laced cross-blade that detonates on whatever it strikes.", null));

    private static final int   COST     = 50;
    private static final float VELOCITY = 2.5F;
    private static final float DAMAGE   = 10.0F;
    private static final float BLAST    = 2.0F;
    private static final float COOLDOWN = 140.0F;

    public static final AbilityCore<DetonationCrossAbility> DETONATION_CROSS = new AbilityCore.Builder<>(
            "detonation_cross", "Detonation Cross", AbilityCategory.STYLE, DetonationCrossAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(GunpowderCoatAbility::hasGunpowderStyle)
            .setIcon(TEXTURE)
            .build();

    private final ExplosionComponent explosions = new ExplosionComponent(this);

    public DetonationCrossAbility(AbilityCore<DetonationCrossAbility> core) {
        super(core);
        addComponents(explosions);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // When spendPool returns false the method exits at once: no blade is thrown and no
        // cooldown starts. COST here is 50.
        if (!BlastKnuckleAbility.spendPool(entity, "Detonation Cross", COST)) return;
        ProjectileFactory.fireCrossBlade(entity, this, VELOCITY, DAMAGE)
                .addEntityHitEvent(100, hit -> explodeAt(entity, hit.m_82443_()));
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Centres the blast on the hit entity's coordinates with radius BLAST (2.0), and passes the
     * thrower as the user. Grand Detonation passes true for the final flag; this call passes
     * false.
     */
    private void explodeAt(LivingEntity entity, Entity target) {
        BlastKnuckleAbility.detonate(explosions, entity, target.m_20185_(), target.m_20188_(), target.m_20189_(), BLAST, false);
    }
}
