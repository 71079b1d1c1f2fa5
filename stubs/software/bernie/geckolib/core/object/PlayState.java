// Stand-in for PlayState (not the real library): skeleton.
package software.bernie.geckolib.core.object;

public enum PlayState {
	;
}
