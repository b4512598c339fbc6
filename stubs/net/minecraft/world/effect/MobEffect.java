// Stand-in for the host class net.minecraft.world.effect.MobEffect: keeps the effect's name and whether it helps.
package net.minecraft.world.effect;

public class MobEffect {
    private final String name;
    private final boolean beneficial;

    public MobEffect(String name, boolean beneficial) {
        this.name = name;
        this.beneficial = beneficial;
    }

    public boolean isBeneficial() { return beneficial; }

    @Override
    public String toString() { return name; }
}
