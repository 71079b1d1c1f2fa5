// Stand-in for Minecraft's client (not the real game): the one client of this process, with its player, level, screen, sounds, particles and renderers; host methods run a client tick and a frame.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public static final int FULL_BRIGHT = 15728880;

	@Nullable
	public LocalPlayer f_91074_; // player
	@Nullable
	public ClientLevel f_91073_; // level
	@Nullable
	public Screen f_91080_; // screen
	public final Font f_91062_ = new Font(); // font
	public final ParticleEngine f_91061_ = new ParticleEngine(this); // particleEngine
	/** The registered key mappings (the game keeps them in its options). */
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	private SoundManager soundManager = new SoundManager();
	private final Window window = new Window();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final Map<Object, Object> renderers = new HashMap<>();
	/** Client ticks run since start. */
	public int ticks;
	public int mouseX, mouseY;
	/** What the last frame drew in the world (by render type) and on the GUI. */
	public MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
	public GuiGraphics guiGraphics = new GuiGraphics(this);
	/** The last frame's camera yaw, pitch and roll, after ComputeCameraAngles. */
	public final float[] cameraAngles = new float[3];
	public int renderDistance = 12;
	private float partialTick;

	public static Minecraft m_91087_() { // getInstance
		return instance;
	}

	public SoundManager m_91106_() { // getSoundManager
		return soundManager;
	}

	public Window m_91268_() { // getWindow
		return window;
	}

	public float m_91296_() { // getFrameTime: the partial tick of the frame being drawn
		return partialTick;
	}

	public EntityModelSet m_167973_() { // getEntityModels
		return entityModels;
	}

	public ItemRenderer m_91291_() { // getItemRenderer
		return itemRenderer;
	}

	public void m_91152_(@Nullable Screen screen) { // setScreen
		if (f_91080_ != null)
			f_91080_.m_7861_();
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
	}

	/** Host: joins the world of the given server level as that player; the client level and player read the server's state. */
	public void setUp(ServerLevel level, ServerPlayer player) {
		f_91080_ = null;
		f_91073_ = new ClientLevel(level);
		f_91074_ = new LocalPlayer(f_91073_, player);
		soundManager = new SoundManager();
		f_91061_.particles.clear();
	}

	/** Host: the renderer built for this entity's type from the registered provider, or null if none is registered. */
	@Nullable
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<T> entityRenderer(T entity) {
		EntityRendererProvider<T> provider = (EntityRendererProvider<T>) EntityRenderers.PROVIDERS.get(entity.m_6095_());
		return provider == null ? null : (EntityRenderer<T>) renderers.computeIfAbsent(entity.m_6095_(), t -> provider.m_174009_(new EntityRendererProvider.Context(this)));
	}

	/** Host: the renderer built for this block entity's type from the registered provider, or null if none is registered. */
	@Nullable
	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> BlockEntityRenderer<T> blockEntityRenderer(T blockEntity) {
		BlockEntityRendererProvider<T> provider = (BlockEntityRendererProvider<T>) BlockEntityRenderers.PROVIDERS.get(blockEntity.m_58903_());
		return provider == null ? null : (BlockEntityRenderer<T>) renderers.computeIfAbsent(blockEntity.m_58903_(), t -> provider.m_173570_(new BlockEntityRendererProvider.Context()));
	}

	/** Host: one client tick, in the game's order. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		ticks++;
		if (f_91080_ != null)
			f_91080_.m_86600_();
		if (f_91074_ != null)
			f_91074_.followServerPlayer();
		if (f_91073_ != null)
			f_91073_.tickBlockEntities();
		f_91061_.m_107388_();
		soundManager.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** Host: a key goes down: an open screen hears it, otherwise the key mappings bound to it are held and clicked. */
	public void pressKey(int keyCode) {
		window.keysDown.add(keyCode);
		if (f_91080_ != null) {
			f_91080_.m_7933_(keyCode, 0, 0);
			return;
		}
		for (KeyMapping mapping : keyMappings) {
			if (mapping.key == keyCode) {
				mapping.m_7249_(true);
				mapping.clickCount++;
			}
		}
	}

	/** Host: a key comes up. */
	public void releaseKey(int keyCode) {
		window.keysDown.remove(keyCode);
		for (KeyMapping mapping : keyMappings)
			if (mapping.key == keyCode)
				mapping.m_7249_(false);
	}

	/** Host: one rendered frame: camera and fog events, the world's entities and block entities, then the GUI and the open screen. Nothing is drawn; see buffers and guiGraphics. */
	public void frame(float partialTick) {
		this.partialTick = partialTick;
		buffers = new MultiBufferSource.BufferSource();
		guiGraphics = new GuiGraphics(this);
		if (f_91073_ != null && f_91074_ != null) {
			renderLevel(partialTick);
			if (!MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, guiGraphics, partialTick))) {
				for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values())
					MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, guiGraphics, partialTick, overlay.type()));
				MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(window, guiGraphics, partialTick));
			}
		}
		if (f_91080_ != null)
			f_91080_.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	private void renderLevel(float partialTick) {
		LocalPlayer camera = f_91074_;
		ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(partialTick, camera.m_146908_(), camera.m_146909_(), 0);
		MinecraftForge.EVENT_BUS.post(angles);
		cameraAngles[0] = angles.getYaw();
		cameraAngles[1] = angles.getPitch();
		cameraAngles[2] = angles.getRoll();
		// A sky-blue fog colour, then fog over the last tenth of the render distance.
		ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(partialTick, 0.753F, 0.847F, 1.0F);
		MinecraftForge.EVENT_BUS.post(color);
		RenderSystem.fogColor[0] = color.getRed();
		RenderSystem.fogColor[1] = color.getGreen();
		RenderSystem.fogColor[2] = color.getBlue();
		float far = renderDistance * 16, near = far * 0.9F;
		ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(partialTick, near, far, FogShape.CYLINDER);
		// Forge applies the event's values only when a listener cancels it.
		boolean custom = MinecraftForge.EVENT_BUS.post(fog);
		RenderSystem.fogStart = custom ? fog.getNearPlaneDistance() : near;
		RenderSystem.fogEnd = custom ? fog.getFarPlaneDistance() : far;
		RenderSystem.fogShape = custom ? fog.getFogShape() : FogShape.CYLINDER;
		PoseStack poseStack = new PoseStack();
		for (Entity entity : f_91073_.entities()) {
			EntityRenderer<Entity> renderer = entityRenderer(entity);
			if (renderer == null)
				continue;
			poseStack.m_85836_();
			// Offsets use the current feet positions of entity and player, while the game lerps
			// both by partialTick and puts the camera at eye height.
			poseStack.m_85837_(entity.m_20185_() - camera.m_20185_(), entity.m_20186_() - camera.m_20186_(), entity.m_20189_() - camera.m_20189_());
			// Every entity is drawn at full light and its current yaw, while the game passes the
			// light at its position and a lerped yaw.
			renderer.m_7392_(entity, entity.m_146908_(), partialTick, poseStack, buffers, FULL_BRIGHT);
			poseStack.m_85849_();
		}
		for (BlockEntity blockEntity : f_91073_.blockEntities()) {
			BlockEntityRenderer<BlockEntity> renderer = blockEntityRenderer(blockEntity);
			if (renderer == null)
				continue;
			var pos = blockEntity.m_58899_();
			poseStack.m_85836_();
			poseStack.m_85837_(pos.m_123341_() - camera.m_20185_(), pos.m_123342_() - camera.m_20186_(), pos.m_123343_() - camera.m_20189_());
			// Block entities also get full light here, unlike the game, which uses the light at
			// their position.
			renderer.m_6922_(blockEntity, partialTick, poseStack, buffers, FULL_BRIGHT, OverlayTexture.f_118083_);
			poseStack.m_85849_();
		}
	}
}
