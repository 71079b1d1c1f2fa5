// Stand-in for LootParams (not the real library): skeleton.
package net.minecraft.world.level.storage.loot;

public class LootParams {

}
