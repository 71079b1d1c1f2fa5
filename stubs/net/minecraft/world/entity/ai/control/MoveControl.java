// Stand-in for MoveControl (not the real library): skeleton.
package net.minecraft.world.entity.ai.control;

public class MoveControl {

}
