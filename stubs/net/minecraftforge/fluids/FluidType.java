// Stand-in for Forge's FluidType (not the real Forge): a fluid's shared type; nothing here reads its physical properties.
package net.minecraftforge.fluids;

import java.util.function.Consumer;

import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

public class FluidType {
	public FluidType(Properties properties) {
		initializeClient(extensions -> {
		});
	}

	public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
	}

	public static final class Properties {
		public static Properties create() {
			return new Properties();
		}

		/**
		 * These setters ignore their values in this stub, while Forge keeps them on the type.
		 */
		public Properties temperature(int temperature) {
			return this;
		}

		public Properties density(int density) {
			return this;
		}

		public Properties viscosity(int viscosity) {
			return this;
		}

		public Properties canExtinguish(boolean canExtinguish) {
			return this;
		}

		public Properties supportsBoating(boolean supportsBoating) {
			return this;
		}
	}
}
