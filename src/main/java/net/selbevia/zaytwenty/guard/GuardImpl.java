/*
 * Offers two environment hooks. One aborts loading on a dedicated server, and the other registers
 * the singleplayer warning listener on the client.
 */
package net.selbevia.zaytwenty.guard;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class GuardImpl {

    private GuardImpl() {}

    public static void serverCheck() {
        if (FMLEnvironment.dist == Dist.DEDICATED_SERVER) {
            throw new RuntimeException("jalbetra is a client-only mod and cannot run on a dedicated server.");
        }
    }

    public static void installClient() {
        // Registering only on the client keeps the client-only SingleplayerGuard class out of
        // server code.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.register(new SingleplayerGuard());
        }
    }
}
