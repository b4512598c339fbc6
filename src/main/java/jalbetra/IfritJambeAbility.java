/*
 * Runs a timed toggle whose lasting effect is a boolean in the entity's persistent data. The start
 * event sets it; the end event clears it and starts the cooldown. In between, each server-side
 * tick with an even continue time spawns the flame particle effect at the user. A use either
 * starts or stops the same continuity, so pressing again ends it early.
 */
package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Toggle: while it runs the IfritJambeActive flag is set, which the Bien Cuit Grill Shot,
 * Concasse and Party Table Kick Course mixins read. It shares SWITCH_POOL with Diable Jambe.
 */
public class IfritJambeAbility extends Ability {

    private static final ResourceLocation ICON_TEXTURE = ResourceLocation
            .fromNamespaceAndPath("jalbetra", "textures/abilities/blackleg/ifrit_jambe.png");

    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText("jalbetra", "ifrit_jambe",
            ImmutablePair.of("Set your legs ablaze with blue flames that empower your Black Leg techniques.", null));

    /**
     * Passed to startContinuity as the length of one activation.
     */
    private static final float MAX_DURATION = 600F;
    private static final float COOLDOWN = 300F;

    public static final AbilityCore<IfritJambeAbility> CORE = new AbilityCore.Builder<>("ifrit_jambe",
            "Ifrit Jambe", AbilityCategory.STYLE, IfritJambeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setIcon(ICON_TEXTURE)
            .build();

    private final ContinuousComponent continuous = new ContinuousComponent(this)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);
    /**
     * Added with the continuity component in the constructor; this class itself neither reads nor
     * changes it.
     */
    private final PoolComponent pool = new PoolComponent(this, AbilityPools.SWITCH_POOL);

    public IfritJambeAbility(AbilityCore<IfritJambeAbility> core) {
        super(core);
        this.addComponents(continuous, pool);
        this.addUseEvent(this::onUse);
        this.setDisplayIcon(ICON_TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        if (continuous.isContinuous()) {
            continuous.stopContinuity(entity);
        } else {
            continuous.startContinuity(entity, MAX_DURATION);
        }
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        // onEnd sets the same key to false. The two strings must stay identical or the flag is
        // never cleared.
        entity.getPersistentData().m_128379_("IfritJambeActive", true);
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        // The side check keeps particle spawning on the server. The truncated continue time limits
        // it to every other tick, e.g. times 0, 2, 4.
        if (!entity.m_9236_().m_5776_() && (int) continuous.getContinueTime() % 2 == 0) {
            WyHelper.spawnParticleEffect(AddonParticleEffects.ifritJambeEffect.get(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        }
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        entity.getPersistentData().m_128379_("IfritJambeActive", false);
        // Started here rather than in onUse, so the cooldown counts from when the flames stop,
        // including an early stop by a second use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
