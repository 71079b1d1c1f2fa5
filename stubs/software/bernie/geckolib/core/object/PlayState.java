// Stand-in for GeckoLib's PlayState (not the real library): whether a controller keeps playing this frame.
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE, STOP
}
