// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.chat.WyComponent: a text component that refers to a registry entry.
package xyz.pixelatedw.mineminenomi.api.chat;

import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.RegistryObject;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class WyComponent {
    /** The entry's name for an ability core that is present, else its registry id. */
    public static Component reference(RegistryObject<?> entry) {
        if (entry.isPresent() && entry.get() instanceof AbilityCore<?> core) return Component.m_237113_(core.getName());
        return Component.m_237113_(String.valueOf(entry.getId()));
    }
}
