/*
 * Vetoes unlocking of action abilities in the style and racial categories unless a named guard
 * class can be loaded; when it loads, every unlock passes untouched. The handler is an instance
 * method, so an instance of this class must be registered on the event bus for it to run.
 */
package jalbetra;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.events.ability.UnlockAbilityEvent;

public class AbilityUnlockGuard {

    // Denies style and racial action abilities unless the guard marker class is loaded
    @SubscribeEvent
    public void onAbilityUnlock(UnlockAbilityEvent event) {
        if (isGuardPresent()) {
            return;
        }

        var category = event.getAbilityCore().getCategory();
        if ((category == AbilityCategory.STYLE || category == AbilityCategory.RACIAL)
                && event.getAbilityCore().getType() == AbilityType.ACTION) {

            event.setResult(Event.Result.DENY);
        }
    }

    private static boolean isGuardPresent() {
        try {
            // Looking the class up by name needs no compile-time link to it; a
            // ClassNotFoundException counts as absent.
            Class.forName("net.selbevia.zaytwenty.guard.GuardMarker");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
