// Stand-in for ArmorMaterial (not the real library): skeleton.
package net.minecraft.world.item;

public interface ArmorMaterial {

}
