// Stand-in for GeoRenderer (not the real library): skeleton.
package software.bernie.geckolib.renderer;

public interface GeoRenderer<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> {

}
