// Stand-in for the host class net.minecraft.client.server.IntegratedServer: marks a singleplayer (integrated) server.
package net.minecraft.client.server;

public class IntegratedServer {}
