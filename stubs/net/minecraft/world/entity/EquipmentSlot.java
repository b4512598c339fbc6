// Stand-in for the host class net.minecraft.world.entity.EquipmentSlot: keeps the equipment slots.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
