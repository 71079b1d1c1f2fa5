// Stand-in for Forge's FluidType (not the real Forge): the shared physical properties of a fluid.
package net.minecraftforge.fluids;

import java.util.function.Consumer;

import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

public class FluidType {
	private final Properties properties;
	/** Host: what the type gave to initializeClient when it was made. */
	public IClientFluidTypeExtensions clientExtensions;

	public FluidType(Properties properties) {
		this.properties = properties;
		initializeClient(extensions -> clientExtensions = extensions);
	}

	public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
	}

	public int getTemperature() {
		return properties.temperature;
	}

	public int getDensity() {
		return properties.density;
	}

	public int getViscosity() {
		return properties.viscosity;
	}

	public boolean canExtinguish() {
		return properties.canExtinguish;
	}

	public boolean supportsBoating() {
		return properties.supportsBoating;
	}

	public static final class Properties {
		private int temperature = 300, density = 1000, viscosity = 1000;
		private boolean canExtinguish, supportsBoating;

		public static Properties create() {
			return new Properties();
		}

		public Properties temperature(int temperature) {
			this.temperature = temperature;
			return this;
		}

		public Properties density(int density) {
			this.density = density;
			return this;
		}

		public Properties viscosity(int viscosity) {
			this.viscosity = viscosity;
			return this;
		}

		public Properties canExtinguish(boolean canExtinguish) {
			this.canExtinguish = canExtinguish;
			return this;
		}

		public Properties supportsBoating(boolean supportsBoating) {
			this.supportsBoating = supportsBoating;
			return this;
		}
	}
}
