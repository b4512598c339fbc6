// Stand-in for the host class net.minecraft.world.entity.player.Abilities: keeps the creative (instabuild) flag.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
