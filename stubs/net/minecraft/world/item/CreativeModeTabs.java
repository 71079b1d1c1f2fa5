// Stand-in for CreativeModeTabs (not the real library): skeleton.
package net.minecraft.world.item;

public class CreativeModeTabs {

}
