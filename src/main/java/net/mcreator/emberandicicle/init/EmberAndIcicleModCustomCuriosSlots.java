/*
 * During the inter-mod enqueue phase, sends two slot-type registrations to Curios: an
 * "ancient_relic_slot" type with one slot and a "ring" type with two slots. Each has an icon
 * texture in the curios namespace.
 */
package net.mcreator.emberandicicle.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;

import top.theillusivec4.curios.api.SlotTypeMessage;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EmberAndIcicleModCustomCuriosSlots {
	@SubscribeEvent
	public static void enqueueIMC(InterModEnqueueEvent event) {
		// The supplier runs only when Curios reads its messages, so the builder is evaluated
		// there. size(1) gives each wearer one slot of this type.
		InterModComms.sendTo("curios", "register_type", () -> new SlotTypeMessage.Builder(
				"ancient_relic_slot").icon(new ResourceLocation("curios:slot/empty_ancientrelic_slot")).size(1).build());
		// Same message key and path format as above, but size(2) gives the ring type two slots.
		InterModComms.sendTo("curios", "register_type", () -> new SlotTypeMessage.Builder(
				"ring").icon(new ResourceLocation("curios:slot/empty_ring_slot")).size(2).build());
	}
}
