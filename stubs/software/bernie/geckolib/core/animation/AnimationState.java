// Stand-in for AnimationState (not the real library): skeleton.
package software.bernie.geckolib.core.animation;

public class AnimationState<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> {

}
