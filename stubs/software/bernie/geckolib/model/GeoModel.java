// Stand-in for GeoModel (not the real library): skeleton.
package software.bernie.geckolib.model;

public abstract class GeoModel<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> {

}
