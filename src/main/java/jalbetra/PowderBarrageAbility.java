/*
 * Fires a short burst of blasts from one paid use. onUse pays the cost and starts a continuity of
 * DURATION. The tick event fires a stone blast through ProjectileFactory whenever the continue
 * time lands on the shot interval. The end event starts the cooldown. The continuity's running
 * state is the only thing carried between calls.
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Powder Barrage: spends gunpowder once, then fires a stone blast every few ticks while its
 * continuity runs; the cooldown starts when the continuity ends.
 */
public class PowderBarrageAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/gunpowder/powder_barrage.png");

    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "powder_barrage",
            ImmutablePair.of("Fire a quick barrage of five gunpowder-propelled stone blasts.", null));

    private static final int   COST          = 40;
    /**
     * Length of the continuity. Together with SHOT_INTERVAL it sets how many blasts one use fires.
     */
    private static final float DURATION      = 20.0F;
    private static final int   SHOT_INTERVAL = 4;
    private static final float VELOCITY      = 2.0F;
    private static final float DAMAGE        = 6.0F;
    private static final float COOLDOWN      = 120.0F;

    public static final AbilityCore<PowderBarrageAbility> POWDER_BARRAGE = new AbilityCore.Builder<>(
            "powder_barrage", "Powder Barrage", AbilityCategory.STYLE, PowderBarrageAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(GunpowderCoatAbility::hasGunpowderStyle)
            .setIcon(TEXTURE)
            .build();

    private final ContinuousComponent continuous = new ContinuousComponent(this)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    public PowderBarrageAbility(AbilityCore<PowderBarrageAbility> core) {
        super(core);
        addComponents(continuous);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // A use while the barrage runs must not spend the pool a second time.
        if (continuous.isContinuous()) return;
        // When spendPool returns false no continuity starts, so no shots and no cooldown follow.
        if (!BlastKnuckleAbility.spendPool(entity, "Powder Barrage", COST)) return;
        continuous.startContinuity(entity, DURATION);
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        // The continue time is truncated to int before the modulo, so shots fall on times 0, 4, 8
        // and so on. Each blast uses speed 2.0 and damage 6.0.
        if ((int) continuous.getContinueTime() % SHOT_INTERVAL == 0)
            ProjectileFactory.fireBlast(entity, this, VELOCITY, DAMAGE);
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        // Counting the cooldown from here makes it begin after the burst ends, not when the use
        // was made.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
