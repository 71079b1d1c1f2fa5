// Stand-in for GeoArmorRenderer (not the real library): skeleton.
package software.bernie.geckolib.renderer;

public class GeoArmorRenderer<T extends net.minecraft.world.item.Item & software.bernie.geckolib.animatable.GeoItem> implements software.bernie.geckolib.renderer.GeoRenderer<T> {

}
