// Stand-in for Holder (not the real library): skeleton.
package net.minecraft.core;

public interface Holder<T> {

}
