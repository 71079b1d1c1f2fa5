// Stand-in for DirectionProperty (not the real library): skeleton.
package net.minecraft.world.level.block.state.properties;

public class DirectionProperty extends net.minecraft.world.level.block.state.properties.EnumProperty<net.minecraft.core.Direction> {

}
