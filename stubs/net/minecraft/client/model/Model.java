// Stand-in for Model (not the real library): skeleton.
package net.minecraft.client.model;

public abstract class Model {

}
