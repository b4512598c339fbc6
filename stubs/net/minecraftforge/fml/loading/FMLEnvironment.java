// Stand-in for the host class net.minecraftforge.fml.loading.FMLEnvironment: the physical side this run plays.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
