// Stand-in for FlyingPathNavigation (not the real library): skeleton.
package net.minecraft.world.entity.ai.navigation;

public class FlyingPathNavigation extends net.minecraft.world.entity.ai.navigation.PathNavigation {

}
