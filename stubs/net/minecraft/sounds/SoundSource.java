// Stand-in for the host class net.minecraft.sounds.SoundSource: keeps the players' sound category.
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
