// Stand-in for ItemAttributeModifierEvent (not the real library): skeleton.
package net.minecraftforge.event;

public class ItemAttributeModifierEvent extends net.minecraftforge.eventbus.api.Event {

}
