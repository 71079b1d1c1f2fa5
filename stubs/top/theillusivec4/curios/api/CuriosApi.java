// Stand-in for Curios' API (not the real Curios): players get the curio slots requested over IMC; equipped curios tick with the player,
// using a curio item that allows it equips it into a free slot that accepts it, and the curios screen's slots take only what is valid for them.
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.registries.ForgeRegistries;
import org.apache.commons.lang3.tuple.ImmutableTriple;
import standin.DataFiles;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosApi {
	private static final Map<LivingEntity, Map<String, List<ItemStack>>> INVENTORIES = Collections.synchronizedMap(new WeakHashMap<>());
	private static Map<ResourceLocation, JsonObject> itemTags;
	private static final ICuriosHelper HELPER = new ICuriosHelper() {
		@Override
		public Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Predicate<ItemStack> filter, LivingEntity entity) {
			for (Map.Entry<String, List<ItemStack>> slots : curios(entity).entrySet())
				for (int i = 0; i < slots.getValue().size(); i++)
					if (!slots.getValue().get(i).m_41619_() && filter.test(slots.getValue().get(i)))
						return Optional.of(ImmutableTriple.of(slots.getKey(), i, slots.getValue().get(i)));
			return Optional.empty();
		}

		@Override
		public void setEquippedCurio(LivingEntity entity, String identifier, int index, ItemStack stack) {
			List<ItemStack> slots = curios(entity).get(identifier);
			if (slots != null && index >= 0 && index < slots.size())
				slots.set(index, stack);
		}
	};

	static {
		// What Curios' own event handlers do: equip a curio item on right-click, tick the worn curios on each living tick.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerInteractEvent.RightClickItem.class, CuriosApi::equipFromUse);
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingEvent.LivingTickEvent.class, event -> tickCurios(event.getEntity()));
	}

	public static ICuriosHelper getCuriosHelper() {
		return HELPER;
	}

	/** The slot types asked for over IMC ("curios", "register_type"), merged by id keeping the largest size. */
	public static Map<String, Integer> getSlotTypes() {
		Map<String, Integer> types = new LinkedHashMap<>();
		InterModComms.getMessages("curios", "register_type"::equals).forEach(message -> {
			if (message.messageSupplier().get() instanceof SlotTypeMessage type)
				types.merge(type.getIdentifier(), type.getSize(), Math::max);
		});
		return types;
	}

	/** The entity's curio slots by type; players have every registered type, other entities none. */
	public static Map<String, List<ItemStack>> curios(LivingEntity entity) {
		if (!(entity instanceof Player))
			return Map.of();
		return INVENTORIES.computeIfAbsent(entity, e -> {
			Map<String, List<ItemStack>> slots = new LinkedHashMap<>();
			getSlotTypes().forEach((id, size) -> slots.put(id, new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_))));
			return slots;
		});
	}

	/** Ticks each equipped curio item (curioTick), as Curios does on every LivingTickEvent. */
	private static void tickCurios(LivingEntity entity) {
		curios(entity).forEach((id, slots) -> {
			for (int i = 0; i < slots.size(); i++)
				if (slots.get(i).m_41720_() instanceof ICurioItem curio)
					curio.curioTick(new SlotContext(id, entity, i), slots.get(i));
		});
	}

	/** Whether the stack may go into the slot, as Curios checks it: its item is in the tag curios:<slot id> or curios:curio, and its canEquip agrees. */
	private static boolean isStackValid(SlotContext context, ItemStack stack) {
		if (itemTags == null)
			itemTags = DataFiles.read("tags/items");
		String item = String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
		boolean tagged = false;
		for (String tag : new String[] { context.identifier(), "curio" }) {
			JsonObject json = itemTags.get(new ResourceLocation("curios", tag));
			if (json != null)
				for (JsonElement value : json.getAsJsonArray("values"))
					tagged |= value.getAsString().equals(item);
		}
		return tagged && (!(stack.m_41720_() instanceof ICurioItem curio) || curio.canEquip(context, stack));
	}

	/** The curios screen's slot: the player places one of the stack into the empty slot, if it is valid there. */
	public static boolean placeInSlot(Player player, String identifier, int index, ItemStack stack) {
		List<ItemStack> slots = curios(player).get(identifier);
		if (slots == null || index >= slots.size() || !slots.get(index).m_41619_() || !isStackValid(new SlotContext(identifier, player, index), stack))
			return false;
		slots.set(index, stack.m_41620_(1));
		return true;
	}

	private static void equipFromUse(PlayerInteractEvent.RightClickItem event) {
		ItemStack stack = event.getItemStack();
		Player player = event.getEntity();
		if (!(stack.m_41720_() instanceof ICurioItem curio))
			return;
		for (Map.Entry<String, List<ItemStack>> slots : curios(player).entrySet()) {
			for (int i = 0; i < slots.getValue().size(); i++) {
				SlotContext context = new SlotContext(slots.getKey(), player, i);
				if (slots.getValue().get(i).m_41619_() && curio.canEquipFromUse(context, stack) && isStackValid(context, stack)) {
					slots.getValue().set(i, stack.m_255036_(1));
					if (!player.m_7500_())
						stack.m_41774_(1);
					event.setCanceled(true);
					event.setCancellationResult(InteractionResult.m_19078_(player.m_9236_().m_5776_()));
					return;
				}
			}
		}
	}
}
