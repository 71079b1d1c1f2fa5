// Stand-in for Minecraft's Ingredient (not the real game): a set of items a recipe or repair slot accepts.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
	private final List<Item> items;

	private Ingredient(List<Item> items) {
		this.items = items;
	}

	public static Ingredient m_151265_() {
		return new Ingredient(List.of());
	}

	public static Ingredient m_43929_(ItemLike... items) {
		return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toList());
	}

	@Override
	public boolean test(@Nullable ItemStack stack) {
		// An empty ingredient never matches here; Minecraft's matches an empty stack.
		return stack != null && !stack.m_41619_() && items.contains(stack.m_41720_());
	}
}
