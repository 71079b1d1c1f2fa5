// Stand-in for AnvilUpdateEvent (not the real library): skeleton.
package net.minecraftforge.event;

public class AnvilUpdateEvent extends net.minecraftforge.eventbus.api.Event {

}
