// Stand-in for PathNavigation (not the real library): skeleton.
package net.minecraft.world.entity.ai.navigation;

public abstract class PathNavigation {

}
