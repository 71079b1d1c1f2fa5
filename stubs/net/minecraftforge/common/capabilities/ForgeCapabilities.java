// Stand-in for ForgeCapabilities (not the real library): skeleton.
package net.minecraftforge.common.capabilities;

public class ForgeCapabilities {

}
