// Stand-in for Minecraft's ShaderInstance (not the real game): a shader known by name.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {
}
