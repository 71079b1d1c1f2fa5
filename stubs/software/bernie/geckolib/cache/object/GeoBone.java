// Stand-in for GeoBone (not the real library): skeleton.
package software.bernie.geckolib.cache.object;

public class GeoBone {

}
