// Stand-in for the host class net.minecraft.world.damagesource.DamageSource: keeps the damage type and attacker.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity attacker;

    public DamageSource(String type, Entity attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public Entity m_7639_() { return attacker; }

    public String getType() { return type; }

    @Override
    public String toString() { return "DamageSource[" + type + ", " + attacker + "]"; }
}
