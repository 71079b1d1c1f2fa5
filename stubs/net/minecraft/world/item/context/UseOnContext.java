// Stand-in for UseOnContext (not the real library): skeleton.
package net.minecraft.world.item.context;

public class UseOnContext {

}
