// Stand-in for the host class net.minecraft.world.damagesource.DamageSource: keeps the attacker.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity attacker;

    public DamageSource(String type, Entity attacker) { this.attacker = attacker; }

    public Entity m_7639_() { return attacker; }
}
