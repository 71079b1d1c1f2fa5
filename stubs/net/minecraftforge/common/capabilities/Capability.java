// Stand-in for Capability (not the real library): skeleton.
package net.minecraftforge.common.capabilities;

public class Capability<T> {

}
