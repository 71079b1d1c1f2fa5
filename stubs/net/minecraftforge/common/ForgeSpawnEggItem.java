// Stand-in for ForgeSpawnEggItem (not the real library): skeleton.
package net.minecraftforge.common;

public class ForgeSpawnEggItem extends net.minecraft.world.item.SpawnEggItem {

}
