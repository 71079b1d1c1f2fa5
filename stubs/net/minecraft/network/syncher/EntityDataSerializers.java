// Stand-in for EntityDataSerializers (not the real library): skeleton.
package net.minecraft.network.syncher;

public class EntityDataSerializers {

}
