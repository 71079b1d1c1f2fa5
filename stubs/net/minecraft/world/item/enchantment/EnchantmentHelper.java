// Stand-in for EnchantmentHelper (not the real library): skeleton.
package net.minecraft.world.item.enchantment;

public class EnchantmentHelper {

}
