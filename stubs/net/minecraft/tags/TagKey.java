// Stand-in for TagKey (not the real library): skeleton.
package net.minecraft.tags;

public class TagKey<T> {

}
