// Stand-in for RawAnimation (not the real library): skeleton.
package software.bernie.geckolib.core.animation;

public class RawAnimation {

}
