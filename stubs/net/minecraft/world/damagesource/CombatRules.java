// Stand-in for CombatRules (not the real library): skeleton.
package net.minecraft.world.damagesource;

public class CombatRules {

}
