// Stand-in for the host class net.minecraft.world.item.Tiers: keeps the tool tiers with their damage bonus.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD(0.0f), STONE(1.0f), IRON(2.0f), DIAMOND(3.0f);

    private final float attackDamageBonus;

    Tiers(float attackDamageBonus) { this.attackDamageBonus = attackDamageBonus; }

    @Override
    public float m_6631_() { return attackDamageBonus; }
}
