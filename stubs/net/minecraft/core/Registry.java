// Stand-in for Registry (not the real library): skeleton.
package net.minecraft.core;

public interface Registry<T> {

}
