// Stand-in for GeoBlockEntity (not the real library): skeleton.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity extends software.bernie.geckolib.core.animatable.GeoAnimatable {

}
