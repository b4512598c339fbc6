/*
 * Item whose attribute modifiers are computed once in the constructor and returned for the
 * main-hand slot; other slots fall back to the base Item behaviour.
 */
package jalbetra;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class NeedleWeaponItem extends Item {
    private final Multimap<Attribute, AttributeModifier> attributeModifiers;
    
    public NeedleWeaponItem(Tier tier, int baseDamage, float baseAttackSpeed, Properties properties) {
        super(properties.m_41487_(64));

        // Damage adds the tier's m_6631_ value to baseDamage, so baseDamage 3 with a tier value of
        // 2 gives 5; baseAttackSpeed is used unchanged.
        float attackDamage = baseDamage + tier.m_6631_();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", baseAttackSpeed, AttributeModifier.Operation.ADDITION));
        
        // The built multimap is immutable, so the one instance is shared by every call.
        this.attributeModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? this.attributeModifiers : super.m_7167_(slot);
    }
    
}
