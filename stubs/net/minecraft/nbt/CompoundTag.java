// Stand-in for CompoundTag (not the real library): skeleton.
package net.minecraft.nbt;

public class CompoundTag implements net.minecraft.nbt.Tag {

}
