// Stand-in for GroundPathNavigation (not the real library): skeleton.
package net.minecraft.world.entity.ai.navigation;

public class GroundPathNavigation extends net.minecraft.world.entity.ai.navigation.PathNavigation {

}
