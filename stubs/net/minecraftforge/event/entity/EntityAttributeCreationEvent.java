// Stand-in for EntityAttributeCreationEvent (not the real library): skeleton.
package net.minecraftforge.event.entity;

public class EntityAttributeCreationEvent extends net.minecraftforge.eventbus.api.Event {

}
