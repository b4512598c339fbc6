// Stand-in for the host class net.minecraft.world.entity.LivingEntity: attributes, health, hurting, effects, hands and knockback.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    private float lastHurtAmount;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_;
    private int swingCount;
    public float f_20883_;
    public float f_20884_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        List<Attribute> all = new ArrayList<>(List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_,
                Attributes.f_22283_, Attributes.f_22278_));
        all.addAll(DefaultAttributes.extra(type));
        this.attributes = new AttributeMap(all);
        this.health = getMaxHealth();
    }

    // --- attributes ---
    public AttributeMap m_21204_() { return attributes; }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes == null ? null : attributes.m_22146_(attribute); }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        return instance == null ? attribute.m_22082_() : instance.m_22135_();
    }

    // --- health and hurting ---
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(getMaxHealth(), health)); }
    public float getMaxHealth() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (health > 0) setHealth(health + amount); }
    public float getLastHurtAmount() { return lastHurtAmount; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public boolean hurt(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        // A cancelled hurt event still deals its amount here, and armour, invulnerability and the
        // dead check are skipped, so this always returns true; Forge stops the damage on cancel.
        lastHurtAmount = event.getAmount();
        setHealth(health - lastHurtAmount);
        return true;
    }

    /** Pushes this entity away from the (x, z) direction, less by its knockback resistance. */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0 || x * x + z * z < 1e-10) return;
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        // Only the push is subtracted; Minecraft first halves the horizontal motion and lifts a
        // grounded entity.
        m_20256_(m_20184_().m_82546_(push));
    }

    // --- effects ---
    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any effect of the same kind; Minecraft merges the new instance into the one
        // already present.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public Collection<MobEffectInstance> m_21220_() { return new ArrayList<>(effects.values()); }

    // --- hands ---
    public ItemStack m_21205_() { return mainHand; }

    /** Sets a held stack; the main-hand item's default modifiers move with it. */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        // Off-hand stacks are dropped here; Minecraft stores them.
        if (hand == InteractionHand.OFF_HAND) return;
        applyMainHandModifiers(mainHand, false);
        mainHand = stack;
        // Modifiers change at once here; Minecraft applies equipment modifiers on its next tick.
        applyMainHandModifiers(mainHand, true);
    }

    private void applyMainHandModifiers(ItemStack stack, boolean add) {
        if (stack.m_41619_()) return;
        for (Map.Entry<Attribute, AttributeModifier> e : stack.m_41720_().m_7167_(EquipmentSlot.MAINHAND).entries()) {
            AttributeInstance instance = m_21051_(e.getKey());
            if (instance == null) continue;
            if (add && !instance.m_22109_(e.getValue())) instance.m_22118_(e.getValue());
            if (!add) instance.m_22130_(e.getValue());
        }
    }

    public void m_21011_(InteractionHand hand, boolean updateSelf) { swingCount++; }
    public int getSwingCount() { return swingCount; }

    @Override
    public void tick() {
        super.tick();
        f_20884_ = f_20883_;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        AbilityCapability.tickAbilities(this);
        for (MobEffectInstance effect : new ArrayList<>(effects.values()))
            if (!effect.tickDown()) effects.remove(effect.m_19544_(), effect);
    }
}
