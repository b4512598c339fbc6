// Stand-in for the host class net.minecraft.world.item.Tier: keeps the attack damage bonus of a tool tier.
package net.minecraft.world.item;

public interface Tier {
    float m_6631_();
}
