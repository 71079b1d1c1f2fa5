// Stand-in for Forge's InterModEnqueueEvent (not the real Forge): a loading stage.
package net.minecraftforge.fml.event.lifecycle;

public class InterModEnqueueEvent extends ParallelDispatchEvent {
}
