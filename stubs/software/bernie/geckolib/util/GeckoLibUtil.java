// Stand-in for GeckoLibUtil (not the real library): skeleton.
package software.bernie.geckolib.util;

public class GeckoLibUtil {

}
