// Stand-in for the host class net.minecraft.sounds.SoundSource: keeps the sound categories.
package net.minecraft.sounds;

public enum SoundSource { MASTER, HOSTILE, NEUTRAL, PLAYERS, BLOCKS, AMBIENT }
