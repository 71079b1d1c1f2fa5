// Stand-in for GeckoLib's GeoItem (not the real library): an animated item, clocked by the client's ticks; each stack is told apart by its id tag.
package software.bernie.geckolib.animatable;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoItem extends GeoAnimatable {
	String ID_NBT_KEY = "GeckoLibID";

	/** The stack's animation instance id, or Long.MAX_VALUE for a stack without one. */
	static long getId(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		return tag == null ? Long.MAX_VALUE : tag.m_128454_(ID_NBT_KEY);
	}

	@Override
	default double getTick(Object itemStack) {
		return Minecraft.m_91087_().ticks;
	}
}
