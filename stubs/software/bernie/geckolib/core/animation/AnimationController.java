// Stand-in for AnimationController (not the real library): skeleton.
package software.bernie.geckolib.core.animation;

public class AnimationController<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> {

}
