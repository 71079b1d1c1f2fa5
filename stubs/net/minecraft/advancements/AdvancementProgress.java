// Stand-in for AdvancementProgress (not the real library): skeleton.
package net.minecraft.advancements;

public class AdvancementProgress {

}
