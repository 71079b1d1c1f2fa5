// Stand-in for Minecraft's Fluids (not the real game): the empty fluid, registered as minecraft:empty.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
	public static final Fluid f_76191_ = new Fluid() {
		@Override
		public int m_7430_(FluidState state) {
			return 0;
		}

		@Override
		public boolean m_7444_(FluidState state) {
			return false;
		}
	};

	static {
		ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", "empty"), f_76191_);
	}
}
