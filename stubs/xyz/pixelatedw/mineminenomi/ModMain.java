// Stand-in for the host class xyz.pixelatedw.mineminenomi.ModMain: the ability mod's own start (its ability groups).
package xyz.pixelatedw.mineminenomi;

import xyz.pixelatedw.mineminenomi.init.ModAbilities;

public class ModMain {
    /** Host: runs the ability mod's group set-up. */
    public static void init() {
        ModAbilities.init();
    }
}
