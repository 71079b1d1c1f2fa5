// Stand-in for MobSpawnEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.living;

public abstract class MobSpawnEvent extends net.minecraftforge.event.entity.EntityEvent {

}
