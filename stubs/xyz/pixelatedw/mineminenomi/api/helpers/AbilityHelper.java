// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper: registers an ability's description texts under translation keys.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import org.apache.commons.lang3.tuple.Pair;

public class AbilityHelper {
    private static final Map<String, String> TRANSLATIONS = new LinkedHashMap<>();

    /**
     * One translatable Component per pair, keyed "ability.<modId>.<id>.description.<index>"; the
     * pair's text is recorded as that key's (English) translation and its value array, if any, as
     * the arguments.
     */
    @SafeVarargs
    public static Component[] registerDescriptionText(String modId, String id, Pair<String, Object[]>... texts) {
        Component[] lines = new Component[texts.length];
        for (int i = 0; i < texts.length; i++) {
            String key = "ability." + modId + "." + id + ".description." + i;
            TRANSLATIONS.put(key, texts[i].getKey());
            Object[] args = texts[i].getValue();
            lines[i] = Component.m_237110_(key, args == null ? new Object[0] : args);
        }
        return lines;
    }

    /** Host: every registered translation key with its text. */
    public static Map<String, String> getTranslations() {
        return Collections.unmodifiableMap(TRANSLATIONS);
    }
}
