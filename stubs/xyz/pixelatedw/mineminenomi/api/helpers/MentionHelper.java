// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.helpers.MentionHelper: turns mentionable values (ability cores) into text.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.network.chat.Component;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MentionHelper {
    /** An ability core's name as a literal; null for anything else. */
    public static Component tryMention(Object value) {
        if (value instanceof AbilityCore<?> core) return Component.m_237113_(core.getName());
        return null;
    }
}
