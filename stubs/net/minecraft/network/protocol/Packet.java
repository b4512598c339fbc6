// Stand-in for the host class net.minecraft.network.protocol.Packet: a marker for packets sent to a listener.
package net.minecraft.network.protocol;

public interface Packet<T> {}
