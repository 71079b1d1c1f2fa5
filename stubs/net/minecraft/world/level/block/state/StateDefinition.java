// Stand-in for StateDefinition (not the real library): skeleton.
package net.minecraft.world.level.block.state;

public class StateDefinition<O, S> {

}
