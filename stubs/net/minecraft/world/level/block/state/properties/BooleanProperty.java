// Stand-in for BooleanProperty (not the real library): skeleton.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty extends net.minecraft.world.level.block.state.properties.Property<Boolean> {

}
