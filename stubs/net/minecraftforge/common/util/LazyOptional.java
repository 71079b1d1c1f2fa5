// Stand-in for LazyOptional (not the real library): skeleton.
package net.minecraftforge.common.util;

public class LazyOptional<T> {

}
