// Stand-in for InteractionResultHolder (not the real library): skeleton.
package net.minecraft.world;

public class InteractionResultHolder<T> {

}
