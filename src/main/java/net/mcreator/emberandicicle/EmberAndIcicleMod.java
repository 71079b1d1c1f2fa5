/*
 * Starts the mod: it attaches each listed deferred register to the mod event bus and subscribes
 * itself to the Forge event bus. It also owns the shared network channel, where addNetworkMessage
 * hands out ids in call order. It also keeps a delayed-work queue: queueServerWork stores an
 * action with a tick count, and tick counts each entry down at the end of every server tick and
 * runs those that reach zero.
 */
package net.mcreator.emberandicicle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModFluidTypes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModFluids;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMenus;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModSounds;
import net.mcreator.emberandicicle.init.EmberAndIcicleModTabs;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Entry point of the mod: attaches every deferred register to the mod event bus, owns the
 * network channel, and runs work queued for later server ticks.
 */
@Mod("ember_and_icicle")
public class EmberAndIcicleMod {
	public static final String MODID = "ember_and_icicle";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both version checks accept only the exact string "1", so a peer reporting any other channel
	 * version is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);
	/**
	 * Ids follow registration order, so both sides must register messages in the same order or a
	 * packet decodes as the wrong type.
	 */
	private static int messageID = 0;
	/** Actions waiting for the server, with the server ticks still to wait before each runs. */
	private static final Map<Runnable, Integer> SERVER_WORK = new LinkedHashMap<>();

	public EmberAndIcicleMod() {
		// Registering the instance is what lets tick receive server tick events.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		EmberAndIcicleModBlocks.REGISTRY.register(bus);
		EmberAndIcicleModItems.REGISTRY.register(bus);
		EmberAndIcicleModEntities.REGISTRY.register(bus);
		EmberAndIcicleModSounds.REGISTRY.register(bus);
		EmberAndIcicleModParticleTypes.REGISTRY.register(bus);
		EmberAndIcicleModAttributes.REGISTRY.register(bus);
		EmberAndIcicleModMobEffects.REGISTRY.register(bus);
		EmberAndIcicleModBlockEntities.REGISTRY.register(bus);
		EmberAndIcicleModMenus.REGISTRY.register(bus);
		EmberAndIcicleModFluidTypes.REGISTRY.register(bus);
		EmberAndIcicleModFluids.REGISTRY.register(bus);
		EmberAndIcicleModTabs.REGISTRY.register(bus);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID++, messageType, encoder, decoder, messageConsumer);
	}

	/**
	 * The action itself is the map key, so queueing the same Runnable again replaces its remaining
	 * count rather than adding a second run. A count of 0 or 1 runs at the end of the next server
	 * tick.
	 */
	public static void queueServerWork(int ticks, Runnable action) {
		synchronized (SERVER_WORK) {
			SERVER_WORK.put(action, ticks);
		}
	}

	/** Counts every queued action down once per server tick and runs those that are due. */
	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Each tick fires a START and an END phase, and keeping only END makes each count drop by
		// exactly one per tick.
		if (event.phase != TickEvent.Phase.END)
			return;
		// Due actions are collected here and run after the lock is released, so an action can call
		// queueServerWork without changing the map while removeIf walks it.
		List<Runnable> due = new ArrayList<>();
		synchronized (SERVER_WORK) {
			// Example: an action queued with 3 holds 2, then 1, then 0 after three END phases, and
			// runs on the third.
			SERVER_WORK.replaceAll((action, ticks) -> ticks - 1);
			// add always returns true, so an entry is removed exactly when its count is at or
			// below zero. The LinkedHashMap keeps due actions in the order they were first queued.
			SERVER_WORK.entrySet().removeIf(work -> work.getValue() <= 0 && due.add(work.getKey()));
		}
		due.forEach(Runnable::run);
	}
}
