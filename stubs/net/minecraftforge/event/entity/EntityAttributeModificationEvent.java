// Stand-in for EntityAttributeModificationEvent (not the real library): skeleton.
package net.minecraftforge.event.entity;

public class EntityAttributeModificationEvent extends net.minecraftforge.eventbus.api.Event {

}
