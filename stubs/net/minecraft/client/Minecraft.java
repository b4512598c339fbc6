// Stand-in for the host class net.minecraft.client.Minecraft: the client instance with its level, player, integrated server and entity model set.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {
    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public IntegratedServer singleplayerServer;
    private final EntityModelSet entityModels = new EntityModelSet();

    /** getInstance */
    public static Minecraft m_91087_() { return instance; }

    public static void setInstance(Minecraft minecraft) { instance = minecraft; }

    /** getEntityModels */
    public EntityModelSet m_167973_() { return entityModels; }

    /** isLocalServer */
    public boolean m_91090_() { return singleplayerServer != null; }

    /** getSingleplayerServer */
    public IntegratedServer m_91092_() { return singleplayerServer; }

    public void execute(Runnable task) { task.run(); }
}
