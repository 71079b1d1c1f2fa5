// Stand-in for DamageTypeTags (not the real library): skeleton.
package net.minecraft.tags;

public interface DamageTypeTags {

}
