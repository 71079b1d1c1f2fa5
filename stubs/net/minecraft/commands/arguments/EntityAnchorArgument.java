// Stand-in for EntityAnchorArgument (not the real library): skeleton.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {

}
