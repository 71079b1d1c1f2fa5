// Stand-in for Forge's FMLCommonSetupEvent (not the real Forge): a loading stage.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
