// Stand-in for the host class net.minecraft.world.effect.MobEffect: keeps the effect's name.
package net.minecraft.world.effect;

public class MobEffect {
    private final String name;

    public MobEffect(String name, boolean beneficial) { this.name = name; }

    @Override
    public String toString() { return name; }
}
