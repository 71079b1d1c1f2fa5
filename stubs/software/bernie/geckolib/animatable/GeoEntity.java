// Stand-in for GeoEntity (not the real library): skeleton.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends software.bernie.geckolib.core.animatable.GeoAnimatable {

}
