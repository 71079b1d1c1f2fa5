// Stand-in for ItemTooltipEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.player;

public class ItemTooltipEvent extends net.minecraftforge.event.entity.player.PlayerEvent {

}
