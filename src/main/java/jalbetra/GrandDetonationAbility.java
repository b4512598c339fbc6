/*
 * Turns the whole gunpowder pool into one area attack. onUse reads the pool, consumes all of it,
 * and damages each living entity near the user other than the user. It then detonates an explosion
 * at the user's position. Both the radius and the per-target damage come from the amount consumed.
 * The cooldown starts only after a successful spend.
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
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Grand Detonation: spends the whole gunpowder pool on one block-breaking explosion at the user;
 * its size and the damage to everything inside it grow with the pool spent.
 */
public class GrandDetonationAbility extends Ability {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "jalbetra", "textures/abilities/gunpowder/grand_detonation.png");

    private static final Component[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "jalbetra", "grand_detonation",
            ImmutablePair.of("Detonate all of your stored gunpowder at once; the more you hold, the bigger the blast.", null));

    /**
     * Below 200 the use fails with a message and nothing is spent.
     */
    private static final int   MIN_POOL = 200;
    private static final float COOLDOWN = 400.0F;

    public static final AbilityCore<GrandDetonationAbility> GRAND_DETONATION = new AbilityCore.Builder<>(
            "grand_detonation", "Grand Detonation", AbilityCategory.STYLE, GrandDetonationAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(GunpowderCoatAbility::hasGunpowderStyle)
            .setIcon(TEXTURE)
            .build();

    private final DealDamageComponent dealDamage = new DealDamageComponent(this);
    private final ExplosionComponent  explosions = new ExplosionComponent(this);

    public GrandDetonationAbility(AbilityCore<GrandDetonationAbility> core) {
        super(core);
        addComponents(dealDamage, explosions);
        addUseEvent(this::onUse);
        setDisplayIcon(TEXTURE);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        GunpowderData data = GunpowderCapability.getGunpowder(entity).orElse(null);
        int pool = data == null ? 0 : data.getPool();
        // With no gunpowder data the pool is 0, so the first test is already true and data is
        // never dereferenced. consumePool is asked for the full amount, leaving the pool empty on
        // success.
        if (pool < MIN_POOL || !data.consumePool(pool)) {
            WyHelper.sendMessage(entity, Component.m_237113_("§6[Grand Detonation] §cNeed: §f" + MIN_POOL
                    + " §cHave: §f" + pool + " §7gunpowder"));
            return;
        }
        // Example: a 500 pool gives size 2 + 500 ÷ 250 = 4.0 and damage 500 ÷ 20 = 25 per target.
        // The 200 minimum gives 2.8 and 10.
        float size = 2.0F + pool / 250.0F;
        // The box grown by size gathers candidates cheaply. The distance test then keeps only
        // those within size of the user, and the user is excluded.
        for (LivingEntity target : entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(size),
                e -> e != entity && e.m_20270_(entity) <= size))
            dealDamage.hurtTarget(entity, target, pool / 20.0F);
        // Damage lands before the explosion. The same size serves as the blast radius, and the
        // flag here is true where the other gunpowder abilities pass false.
        BlastKnuckleAbility.detonate(explosions, entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), size, true);
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
