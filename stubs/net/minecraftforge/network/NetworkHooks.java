// Stand-in for NetworkHooks (not the real library): skeleton.
package net.minecraftforge.network;

public class NetworkHooks {

}
