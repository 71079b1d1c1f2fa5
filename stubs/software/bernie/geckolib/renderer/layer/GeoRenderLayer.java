// Stand-in for GeoRenderLayer (not the real library): skeleton.
package software.bernie.geckolib.renderer.layer;

public abstract class GeoRenderLayer<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> {

}
