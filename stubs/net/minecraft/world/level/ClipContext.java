// Stand-in for ClipContext (not the real library): skeleton.
package net.minecraft.world.level;

public class ClipContext {

}
