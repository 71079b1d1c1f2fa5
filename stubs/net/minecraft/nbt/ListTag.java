// Stand-in for ListTag (not the real library): skeleton.
package net.minecraft.nbt;

public class ListTag implements net.minecraft.nbt.Tag {

}
