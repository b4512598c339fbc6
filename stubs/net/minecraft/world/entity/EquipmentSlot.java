// Stand-in for the host class net.minecraft.world.entity.EquipmentSlot: keeps the hand slots.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND }
