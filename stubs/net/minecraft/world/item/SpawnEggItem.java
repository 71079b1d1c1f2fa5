// Stand-in for SpawnEggItem (not the real library): skeleton.
package net.minecraft.world.item;

public class SpawnEggItem extends net.minecraft.world.item.Item {

}
