// Stand-in for RandomSource (not the real library): skeleton.
package net.minecraft.util;

public interface RandomSource {

}
