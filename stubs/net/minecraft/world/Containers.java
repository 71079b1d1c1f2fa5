// Stand-in for Containers (not the real library): skeleton.
package net.minecraft.world;

public class Containers {

}
