// Stand-in for ForgeMod (not the real library): skeleton.
package net.minecraftforge.common;

public class ForgeMod {

}
