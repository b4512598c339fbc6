// Stand-in for the host class net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent: the mod-bus step that registers capability types.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    /** Capabilities exist from CapabilityManager.get on; nothing here reads a registered flag. */
    public <T> void register(Class<T> type) {
    }
}
