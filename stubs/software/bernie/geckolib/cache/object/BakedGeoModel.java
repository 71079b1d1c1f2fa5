// Stand-in for BakedGeoModel (not the real library): skeleton.
package software.bernie.geckolib.cache.object;

public class BakedGeoModel {

}
