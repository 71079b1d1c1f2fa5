// Stand-in for Forge's NonNullSupplier (not the real Forge): a supplier that never yields null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
	T get();
}
