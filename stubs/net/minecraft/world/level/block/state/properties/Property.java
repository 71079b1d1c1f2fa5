// Stand-in for Property (not the real library): skeleton.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {

}
