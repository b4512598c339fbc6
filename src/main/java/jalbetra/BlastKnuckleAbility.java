/*
 * Implements a style-category ability. On use, it takes COST gunpowder from the user's pool. Then,
 * for each living entity the range component finds in a line ahead, it deals damage, pushes the
 * target, and sets off a small blast at the target that leaves blocks alone. The ability is
 * unlocked through GunpowderCoatAbility.hasGunpowderStyle. spendPool and detonate are
 * package-level statics taking their inputs as arguments, so they keep no state of this instance.
 */
package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderData;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityExplosion;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityUseConditions;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

/**
 * Blast Knuckle: an empty-hand punch that spends gunpowder; everything in a short line is hurt,
 * knocked back and caught in a small explosion that leaves blocks alone.
 */
public class BlastKnuckleAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/gunpowder/blast_knuckle.png");

    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "blast_knuckle",
            ImmutablePair.of("A gunpowder-packed punch that blasts everything just in front of you back.", null));

    private static final int   COST      = 15;
    private static final float RANGE     = 3.0F;
    private static final float DAMAGE    = 14.0F;
    private static final float KNOCKBACK = 1.5F;
    private static final float BLAST     = 1.5F;
    private static final float COOLDOWN  = 60.0F;

    public static final AbilityCore<BlastKnuckleAbility> BLAST_KNUCKLE = new AbilityCore.Builder<>(
            "blast_knuckle", "Blast Knuckle", AbilityCategory.STYLE, BlastKnuckleAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(GunpowderCoatAbility::hasGunpowderStyle)
            .setIcon(TEXTURE)
            .build();

    /**
     * Each instance gets its own components; the constructor passes all three to addComponents.
     */
    private final DealDamageComponent dealDamage = new DealDamageComponent(this);
    private final RangeComponent      range      = new RangeComponent(this);
    private final ExplosionComponent  explosions = new ExplosionComponent(this);

    public BlastKnuckleAbility(AbilityCore<BlastKnuckleAbility> core) {
        super(core);
        addComponents(dealDamage, range, explosions);
        // Adds requiresEmptyHand as a use condition next to the use event.
        addCanUseCheck(AbilityUseConditions::requiresEmptyHand);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // A failed payment returns before any target is touched and before startCooldown runs, so
        // there is no cooldown after a refusal.
        if (!spendPool(entity, "Blast Knuckle", COST)) return;
        // The line is RANGE, 3 long, and the call also receives a second size argument of 1.0.
        for (LivingEntity target : range.getTargetsInLine(entity, RANGE, 1.0F)) {
            // A target that hurtTarget rejects gets neither the push nor the blast.
            if (!dealDamage.hurtTarget(entity, target, DAMAGE)) continue;
            // The direction arguments are the user's coordinates minus the target's. For example,
            // a user at x=10 and a target at x=12 give -2 on x.
            target.m_147240_(KNOCKBACK, entity.m_20185_() - target.m_20185_(), entity.m_20189_() - target.m_20189_());
            // Each hit target gets its own blast of size BLAST (1.5), centred on that target.
            // destroyBlocks false keeps the terrain intact.
            detonate(explosions, entity, target.m_20185_(), target.m_20188_(), target.m_20189_(), BLAST, false);
        }
        // Runs once the pool has paid, even when the line held no target.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /** Spends the cost from the pool, or tells the user what they have and spends nothing. */
    static boolean spendPool(LivingEntity entity, String name, int cost) {
        // orElse(null) sends a missing capability down the same refusal path as an empty pool.
        GunpowderData data = GunpowderCapability.getGunpowder(entity).orElse(null);
        // consumePool is reached only when data exists. If it returns false, the message below is
        // sent.
        if (data != null && data.consumePool(cost)) return true;
        // Have reads 0 when the capability is absent. For example, cost 15 with 9 in the pool
        // reads "Need: 15 Have: 9". The § codes colour each part.
        WyHelper.sendMessage(entity, Component.m_237113_("§6[" + name + "] §cNeed: §f" + cost
                + " §cHave: §f" + (data == null ? 0 : data.getPool()) + " §7gunpowder"));
        return false;
    }

    /** A gunpowder blast as Ember Strike's: it hurts no entity itself, spares the owner and lights no fire. */
    static void detonate(ExplosionComponent explosions, LivingEntity entity, double x, double y, double z, float size, boolean destroyBlocks) {
        // All settings are applied before m_46061_ is called on the explosion.
        AbilityExplosion explosion = explosions.createExplosion(entity, x, y, z, size);
        explosion.setDamageEntities(false);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(destroyBlocks);
        explosion.setFireAfterExplosion(false);
        // A size above 2.5 selects EXPLOSION4, otherwise EXPLOSION2. Blast Knuckle's 1.5 gets
        // EXPLOSION2.
        explosion.setSmokeParticles(ModParticleEffects.COMMON_EXPLOSION.get(),
                size > 2.5F ? CommonExplosionParticleEffect.EXPLOSION4 : CommonExplosionParticleEffect.EXPLOSION2);
        explosion.m_46061_();
    }
}
