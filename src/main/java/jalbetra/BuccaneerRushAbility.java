/*
 * Racial ability unlocked for Buccaneers that starts a timed ContinuousComponent on each use. On
 * every tick of the run, onTick fires a FistProjectile whenever the truncated continue time is a
 * multiple of SHOT_INTERVAL. Projectiles are made only when m_5776_ is false. The cooldown is
 * started only by the end event, so it begins after the barrage rather than at the use.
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
 * Fists of Hope: Barrage — for 2 seconds, one fist projectile every 4 ticks (10 in all). The 10
 * second cooldown starts when the barrage ends.
 */
public class BuccaneerRushAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/buccaneer/buccaneer_rush.png");
    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "buccaneer_rush",
            ImmutablePair.of("Unleash a barrage of giant fists for 2 seconds, each dealing 6 damage.", null));

    /**
     * 40 ticks is the 2 seconds in the class comment at 20 ticks per second, and COOLDOWN 200 is
     * 10 seconds.
     */
    private static final float DURATION = 40.0F;
    private static final int SHOT_INTERVAL = 4;
    private static final float DAMAGE = 6.0F;
    private static final float VELOCITY = 2.0F;
    private static final float COOLDOWN = 200.0F;

    public static final AbilityCore<BuccaneerRushAbility> CORE = new AbilityCore.Builder<>(
            "buccaneer_rush", "Fists of Hope: Barrage", AbilityCategory.RACIAL, BuccaneerRushAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(BuccaneerPassiveAbility::isBuccaneer)
            .setIcon(TEXTURE)
            .build();

    private final ContinuousComponent continuous = new ContinuousComponent(this)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    public BuccaneerRushAbility(AbilityCore<BuccaneerRushAbility> core) {
        super(core);
        addComponents(continuous);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // Unlike Rampage, there is no stop-on-second-use branch; each use calls startContinuity.
        continuous.startContinuity(entity, DURATION);
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        // The float time is cast to int before the modulo, so 4.7 counts as 4. If the time runs
        // from 0 to 39, shots fire at 0, 4, 8, up to 36, which makes ten.
        if (entity.m_9236_().m_5776_() || (int) continuous.getContinueTime() % SHOT_INTERVAL != 0) return;
        FistProjectile fist = new FistProjectile(entity.m_9236_(), entity, this);
        fist.setDamage(DAMAGE);
        // Aimed the same way as BuccaneerPunchAbility's projectile, but with speed 2.0.
        fist.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 0.0F, VELOCITY, 0.0F);
        entity.m_9236_().m_7967_(fist);
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        // This is the only place the cooldown starts.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
