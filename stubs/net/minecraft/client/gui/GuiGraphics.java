// Stand-in for Minecraft's GuiGraphics (not the real game): records every GUI draw call with the pose it was made at; draws nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joml.Matrix4f;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	/** One draw call: the method's name (as Mojang names it), its arguments, the pose matrix and the shader colour (RGBA) at the time. */
	public record Call(String name, List<Object> args, Matrix4f pose, float[] color) {
	}

	public final List<Call> calls = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public GuiGraphics(Minecraft minecraft) {
	}

	private void record(String name, Object... args) {
		calls.add(new Call(name, Arrays.asList(args), new Matrix4f(pose.pose()), RenderSystem.shaderColor.clone()));
	}

	public PoseStack m_280168_() { // pose
		return pose;
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) { // fill
		record("fill", x1, y1, x2, y2, color);
	}

	public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) { // fillGradient
		record("fillGradient", x1, y1, x2, y2, colorFrom, colorTo);
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { // blit
		record("blit", texture, x, y, u, v, width, height, textureWidth, textureHeight);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) { // drawString
		record("drawString", text.getString(), x, y, color, dropShadow);
		return x + font.m_92895_(text.getString());
	}

	public void m_280554_(Font font, Component text, int x, int y, int lineWidth, int color) { // drawWordWrap
		record("drawWordWrap", text.getString(), x, y, lineWidth, color);
	}

	public void m_280480_(ItemStack stack, int x, int y) { // renderItem
		record("renderItem", stack, x, y);
	}

	public void m_280153_(Font font, ItemStack stack, int mouseX, int mouseY) { // renderTooltip
		record("renderTooltip", stack, mouseX, mouseY);
	}
}
