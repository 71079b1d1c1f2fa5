// Stand-in for Curios' ICuriosHelper (not the real Curios): finds and sets what an entity wears in its curio slots.
package top.theillusivec4.curios.api.type.util;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface ICuriosHelper {
	/** The first equipped curio matching the filter, as (slot type, index, stack). */
	Optional<Found> findEquippedCurio(Predicate<ItemStack> filter, LivingEntity entity);

	void setEquippedCurio(LivingEntity entity, String identifier, int index, ItemStack stack);

	/** Curios returns commons-lang3's ImmutableTriple here; that library is not on the class path, so this record stands for it. */
	record Found(String left, Integer middle, ItemStack right) {
		public String getLeft() {
			return left;
		}

		public Integer getMiddle() {
			return middle;
		}

		public ItemStack getRight() {
			return right;
		}
	}
}
