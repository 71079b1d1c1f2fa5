// Stand-in for Curios' ICuriosHelper (not the real Curios): finds and sets what an entity wears in its curio slots.
package top.theillusivec4.curios.api.type.util;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import org.apache.commons.lang3.tuple.ImmutableTriple;

public interface ICuriosHelper {
	/** The first equipped curio matching the filter, as (slot type, index, stack). */
	Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Predicate<ItemStack> filter, LivingEntity entity);

	void setEquippedCurio(LivingEntity entity, String identifier, int index, ItemStack stack);
}
