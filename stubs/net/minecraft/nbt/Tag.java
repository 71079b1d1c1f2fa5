// Stand-in for Tag (not the real library): skeleton.
package net.minecraft.nbt;

public interface Tag {

}
