// Stand-in for GeckoLib's GeoBlockEntity (not the real library): an animated block entity, clocked by the client's ticks.
package software.bernie.geckolib.animatable;

import net.minecraft.client.Minecraft;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoBlockEntity extends GeoAnimatable {
	@Override
	default double getTick(Object blockEntity) {
		return Minecraft.m_91087_().ticks;
	}
}
