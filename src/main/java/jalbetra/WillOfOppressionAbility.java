/*
 * Applies two effects to every other living entity within RADIUS of the user, then starts the
 * cooldown. There is no cost check and no component, so each use that reaches onUse goes straight
 * to the effects. The cooldown starts whether or not any entity was in range.
 */
package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Pins every living entity within 12 blocks in place for 3 seconds and weakens it for 5; 30
 * second cooldown.
 */
public class WillOfOppressionAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/buccaneer/will_of_oppression.png");
    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "will_of_oppression",
            ImmutablePair.of("Crush everyone within 12 blocks under your will: they cannot move for 3 seconds"
                    + " and are weakened for 5.", null));

    /**
     * The filter below compares against this distance. BuccaneerTest's near zombie is pinned and
     * its far one is left untouched.
     */
    private static final double RADIUS = 12.0D;
    private static final int BLOCK_DURATION = 60;
    private static final int WEAKNESS_DURATION = 100;
    private static final float COOLDOWN = 600.0F;

    public static final AbilityCore<WillOfOppressionAbility> CORE = new AbilityCore.Builder<>(
            "will_of_oppression", "Will of Oppression", AbilityCategory.RACIAL, WillOfOppressionAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(BuccaneerPassiveAbility::isBuccaneer)
            .setIcon(TEXTURE)
            .build();

    public WillOfOppressionAbility(AbilityCore<WillOfOppressionAbility> core) {
        super(core);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // The box reaches RADIUS on each side, and the filter cuts it down by distance and
        // excludes the user, so the caster never receives its own effects.
        for (LivingEntity target : entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(RADIUS),
                target -> target != entity && target.m_20270_(entity) <= RADIUS)) {
            // The target gets 60 ticks of hidden MOVEMENT_BLOCKED, then 100 ticks of Weakness on
            // the next line. The two durations run separately, so the target stays weakened for 40
            // ticks after it can move again.
            target.m_7292_(new MobEffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), BLOCK_DURATION, 0, false, false));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, WEAKNESS_DURATION, 0, false, true));
        }
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
