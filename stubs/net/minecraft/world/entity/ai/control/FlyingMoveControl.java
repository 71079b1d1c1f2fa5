// Stand-in for FlyingMoveControl (not the real library): skeleton.
package net.minecraft.world.entity.ai.control;

public class FlyingMoveControl extends net.minecraft.world.entity.ai.control.MoveControl {

}
