// Stand-in for EquipmentSlot (not the real library): skeleton.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	;
}
