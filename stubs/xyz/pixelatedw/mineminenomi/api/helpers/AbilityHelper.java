// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper: makes an ability's description lines as translatable texts.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.network.chat.Component;
import org.apache.commons.lang3.tuple.Pair;

public class AbilityHelper {
    /** One translatable Component per pair, keyed "ability.<modId>.<id>.description.<index>", with the pair's values (if any) as arguments. */
    @SafeVarargs
    public static Component[] registerDescriptionText(String modId, String id, Pair<String, Object[]>... texts) {
        Component[] lines = new Component[texts.length];
        for (int i = 0; i < texts.length; i++) {
            String key = "ability." + modId + "." + id + ".description." + i;
            Object[] args = texts[i].getValue();
            lines[i] = Component.m_237110_(key, args == null ? new Object[0] : args);
        }
        return lines;
    }
}
