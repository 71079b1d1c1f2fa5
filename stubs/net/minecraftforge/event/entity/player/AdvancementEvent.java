// Stand-in for AdvancementEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.player;

public class AdvancementEvent extends net.minecraftforge.event.entity.player.PlayerEvent {

}
