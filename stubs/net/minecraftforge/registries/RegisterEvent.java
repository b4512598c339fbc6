// Stand-in for the host class net.minecraftforge.registries.RegisterEvent: the mod-bus registry step (DeferredRegisters create their entries).
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
