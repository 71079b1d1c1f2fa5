// Stand-in for AnimatableInstanceCache (not the real library): skeleton.
package software.bernie.geckolib.core.animatable.instance;

public class AnimatableInstanceCache {

}
