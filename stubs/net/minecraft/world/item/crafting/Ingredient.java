// Stand-in for Ingredient (not the real library): skeleton.
package net.minecraft.world.item.crafting;

public class Ingredient {

}
