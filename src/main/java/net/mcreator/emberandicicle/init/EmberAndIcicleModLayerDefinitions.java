/*
 * Declares an empty class with no fields or methods.
 */
package net.mcreator.emberandicicle.init;

public class EmberAndIcicleModLayerDefinitions {
}
