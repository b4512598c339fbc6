package jalbetra;

import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.chat.WyComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.MentionHelper;

/**
 * Simple helper for ability descriptions that supports static text and Component args.
 */
public class AbilityDescriptions {
    
    private static final Object[] EMPTY_ARGS = new Object[0];
    
    /**
     * Creates ability descriptions with optional format arguments.
     * Registry objects and mentionable args are replaced by their Components.
     */
    @SafeVarargs
    public static Component[] describeAbility(String modId, String abilityName, Pair<String, Object[]>... descriptions) {
        // One Component per pair, in the same order; no pairs gives an empty array.
        Component[] result = new Component[descriptions.length];
        
        for (int i = 0; i < descriptions.length; i++) {
            // Keys are zero-based by position, e.g. modId "jalbetra", abilityName "smoke_bomb",
            // first pair gives "ability.jalbetra.smoke_bomb.description.0". Reordering pairs
            // changes their keys.
            String key = String.format("ability.%s.%s.description.%s", modId, abilityName, i);
            String baseText = descriptions[i].getKey();
            
            // Register the text under its translation key
            String processedText = AbilityRegistryHelper.registerTranslation(key, baseText);
            
            // Process args to replace them with Components where possible
            Object[] args = descriptions[i].getValue();
            if (args != null) {
                // Args are replaced in place, so the caller's array inside the Pair is changed
                // too.
                for (int j = 0; j < args.length; j++) {
                    Object arg = args[j];
                    
                    // Try to convert registry objects to Components (for hover/click)
                    if (arg instanceof RegistryObject) {
                        args[j] = WyComponent.reference((RegistryObject<?>) arg);
                    } 
                    // Otherwise try to turn the arg into a mention Component
                    else {
                        Component component = MentionHelper.tryMention(arg);
                        if (component != null) {
                            args[j] = component;
                        }
                    }
                }
            } else {
                // A null args array formats with no arguments instead of failing.
                args = EMPTY_ARGS;
            }
            
            // Minecraft's built-in argument substitution happens here
            result[i] = Component.m_237110_(processedText, args);
        }
        
        return result;
    }
}
