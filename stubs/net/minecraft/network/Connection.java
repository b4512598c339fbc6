// Stand-in for the host class net.minecraft.network.Connection: keeps why it was closed.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
    private Component disconnectReason;

    public void m_129507_(Component reason) { this.disconnectReason = reason; }

    public Component getDisconnectReason() { return disconnectReason; }
}
