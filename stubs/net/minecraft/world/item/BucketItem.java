// Stand-in for BucketItem (not the real library): skeleton.
package net.minecraft.world.item;

public class BucketItem extends net.minecraft.world.item.Item {

}
