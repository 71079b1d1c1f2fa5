// Stand-in for AnimatableManager (not the real library): skeleton.
package software.bernie.geckolib.core.animation;

public class AnimatableManager<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> {

}
