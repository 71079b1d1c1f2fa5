// Stand-in for SynchedEntityData (not the real library): skeleton.
package net.minecraft.network.syncher;

public class SynchedEntityData {

}
