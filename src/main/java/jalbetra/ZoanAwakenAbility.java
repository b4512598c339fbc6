/*
 * Gates a timed size boost on holding a Zoan-type fruit and having at least 10000 Doriki. A
 * refused user gets the check's failure, while an accepted one has ContinuousComponent started for
 * DURATION. Its start event adds a multiplicative Size modifier, and its tick event sends
 * particles from the server side. Its end event removes the modifier and starts the cooldown. The
 * fixed modifier UUID ties the add and the remove together.
 */
package jalbetra;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.WyHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Result;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * Awakens a Zoan user: for its duration the Size attribute grows by a fifth, which SizeSyncHandler
 * and PlayerScaleHandler turn into a larger body, with the attribute ring around it.
 */
public class ZoanAwakenAbility extends Ability {

    private static final ResourceLocation ICON_TEXTURE = ResourceLocation
            .fromNamespaceAndPath("jalbetra", "textures/abilities/zoan/zoan_awaken.png");

    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText("jalbetra", "zoan_awaken",
            ImmutablePair.of("Awaken your Zoan fruit and grow larger for a while. Requires 10000 Doriki.", null));

    /**
     * Fixed so onEnd removes the very modifier onStart added.
     */
    private static final UUID SIZE_MODIFIER_ID = UUID.fromString("6f1c3e52-5a0b-4a7e-9d43-2b8c7e1d0a61");
    /**
     * MULTIPLY_TOTAL 0.2 scales the final value by 1.2: a Size of 1.0 becomes 1.2, and a 0.6 wide
     * body becomes 0.72, as AwakenTest checks.
     */
    private static final AttributeModifier SIZE_MODIFIER = new AttributeModifier(SIZE_MODIFIER_ID, "Zoan Awaken size", 0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    /**
     * At 20 per second, as in the other abilities, this is 30 seconds of growth followed by a 60
     * second cooldown.
     */
    private static final float DURATION = 600F;
    private static final float COOLDOWN = 1200F;

    public static final AbilityCore<ZoanAwakenAbility> CORE = new AbilityCore.Builder<>("zoan_awaken",
            "Zoan Awaken", AbilityCategory.DEVIL_FRUITS, ZoanAwakenAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setIcon(ICON_TEXTURE)
            .build();

    private final ContinuousComponent continuous = new ContinuousComponent(this)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    public ZoanAwakenAbility(AbilityCore<ZoanAwakenAbility> core) {
        super(core);
        this.addComponents(continuous);
        this.addCanUseCheck(this::requireAwakenedZoan);
        this.addUseEvent((entity, ability) -> continuous.startContinuity(entity, DURATION));
        this.setDisplayIcon(ICON_TEXTURE);
    }

    private Result requireAwakenedZoan(LivingEntity entity, IAbility ability) {
        // Either capability may be absent; it is read as null and refused below rather than
        // dereferenced.
        IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
        IDevilFruit fruit = DevilFruitCapability.get(entity).orElse(null);
        // The fruit must be an AkumaNoMiItem of one of the four Zoan types. A Paramecia fruit and
        // an empty fruit slot both fail, as AwakenTest checks.
        boolean zoan = fruit != null && fruit.hasAnyDevilFruit() && fruit.getDevilFruitItem() instanceof AkumaNoMiItem item
                && (item.getType() == FruitType.ZOAN || item.getType() == FruitType.MYTHICAL_ZOAN
                || item.getType() == FruitType.ANCIENT_ZOAN || item.getType() == FruitType.ARTIFICIAL_ZOAN);
        // The bound is inclusive: 10000 Doriki passes and 9999 fails.
        if (!zoan || stats == null || stats.getDoriki() < 10000.0) {
            // The failure carries this red-coloured line to the user, and AwakenTest counts one
            // message per refused use.
            return Result.fail(Component.m_237113_("§c[Zoan Awaken] Requires a Zoan fruit and 10000 Doriki"));
        }
        return Result.success();
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        AttributeInstance size = entity.m_21051_(SizeAttributes.sizeAttribute.get());
        // Entities without the Size attribute are skipped, and the check avoids adding the same
        // UUID twice if the start event repeats.
        if (size != null && !size.m_22109_(SIZE_MODIFIER)) {
            size.m_22118_(SIZE_MODIFIER);
        }
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        // Runs only server side, and only when the whole-tick continue time is a multiple of 10,
        // such as 10 or 20. The effect is therefore sent every tenth tick, not every tick.
        if (!entity.m_9236_().m_5776_() && (int) continuous.getContinueTime() % 10 == 0) {
            WyHelper.spawnParticleEffect(AddonParticleEffects.zoanAwakenEffect.get(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        }
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        AttributeInstance size = entity.m_21051_(SizeAttributes.sizeAttribute.get());
        if (size != null) {
            // Runs at every end of the boost and brings Size back to its value from before the
            // start.
            size.m_22130_(SIZE_MODIFIER);
        }
        // The cooldown counts from the end of the growth, so a full run plus its cooldown spans
        // 1800.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
