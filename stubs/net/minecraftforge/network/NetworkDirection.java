// Stand-in for the host class net.minecraftforge.network.NetworkDirection: which way a message travels and the side it lands on.
package net.minecraftforge.network;

import net.minecraftforge.fml.LogicalSide;

public enum NetworkDirection {
    PLAY_TO_CLIENT;

    public LogicalSide getReceptionSide() {
        return LogicalSide.CLIENT;
    }
}
