// Stand-in for TridentItem (not the real library): skeleton.
package net.minecraft.world.item;

public class TridentItem extends net.minecraft.world.item.Item {

}
