// Stand-in for EntityDataSerializer (not the real library): skeleton.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {

}
