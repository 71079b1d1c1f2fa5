// Stand-in for Minecraft's TextureAtlasSprite (not the real game): a sprite known by its texture name.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
}
