// Stand-in for GeoItem (not the real library): skeleton.
package software.bernie.geckolib.animatable;

public interface GeoItem extends software.bernie.geckolib.core.animatable.GeoAnimatable {

}
