// Stand-in for KeyMapping (not the real library): skeleton.
package net.minecraft.client;

public class KeyMapping {

}
