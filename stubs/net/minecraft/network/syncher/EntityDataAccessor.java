// Stand-in for EntityDataAccessor (not the real library): skeleton.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {

}
