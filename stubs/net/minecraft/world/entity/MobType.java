// Stand-in for MobType (not the real library): skeleton.
package net.minecraft.world.entity;

public class MobType {

}
