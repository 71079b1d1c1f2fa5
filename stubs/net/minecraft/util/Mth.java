// Stand-in for Mth (not the real library): skeleton.
package net.minecraft.util;

public class Mth {

}
