// Stand-in for GoalSelector (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal;

public class GoalSelector {

}
