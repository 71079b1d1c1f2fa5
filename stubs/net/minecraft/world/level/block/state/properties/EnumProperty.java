// Stand-in for EnumProperty (not the real library): skeleton.
package net.minecraft.world.level.block.state.properties;

public class EnumProperty<T extends Enum<T>> extends net.minecraft.world.level.block.state.properties.Property<T> {

}
