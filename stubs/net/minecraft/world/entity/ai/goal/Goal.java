// Stand-in for Goal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {

}
