// Stand-in for PlayerInteractEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.player;

public abstract class PlayerInteractEvent extends net.minecraftforge.event.entity.player.PlayerEvent {

}
