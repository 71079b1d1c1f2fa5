// Stand-in for GeoAnimatable (not the real library): skeleton.
package software.bernie.geckolib.core.animatable;

public interface GeoAnimatable {

}
