// Stand-in for the host class net.minecraft.world.item.Tiers: keeps the wooden tool tier.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD;

    @Override
    public float m_6631_() { return 0.0f; }
}
