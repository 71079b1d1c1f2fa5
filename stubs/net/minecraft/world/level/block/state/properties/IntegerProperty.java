// Stand-in for IntegerProperty (not the real library): skeleton.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends net.minecraft.world.level.block.state.properties.Property<Integer> {

}
