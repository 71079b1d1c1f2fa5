// Stand-in for Forge's ViewportEvent (not the real Forge): posted while the world view is set up: camera angles, fog colour, fog distances.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.shaders.FogShape;

import net.minecraftforge.eventbus.api.Event;

public abstract class ViewportEvent extends Event {
	/**
	 * The partial tick is dropped and no renderer or camera is kept, so unlike Forge's
	 * ViewportEvent there are no getters for them.
	 */
	protected ViewportEvent(double partialTick) {
	}

	/** Cancel it to make the changed distances and shape apply. */
	public static class RenderFog extends ViewportEvent {
		private float nearPlaneDistance, farPlaneDistance;
		private FogShape fogShape;

		public RenderFog(double partialTick, float nearPlaneDistance, float farPlaneDistance, FogShape fogShape) {
			super(partialTick);
			this.nearPlaneDistance = nearPlaneDistance;
			this.farPlaneDistance = farPlaneDistance;
			this.fogShape = fogShape;
		}

		public float getFarPlaneDistance() {
			return farPlaneDistance;
		}

		public void setFarPlaneDistance(float distance) {
			farPlaneDistance = distance;
		}

		public float getNearPlaneDistance() {
			return nearPlaneDistance;
		}

		public void setNearPlaneDistance(float distance) {
			nearPlaneDistance = distance;
		}

		public FogShape getFogShape() {
			return fogShape;
		}

		public void setFogShape(FogShape shape) {
			fogShape = shape;
		}
	}

	public static class ComputeFogColor extends ViewportEvent {
		private float red, green, blue;

		public ComputeFogColor(double partialTick, float red, float green, float blue) {
			super(partialTick);
			this.red = red;
			this.green = green;
			this.blue = blue;
		}

		public float getRed() {
			return red;
		}

		public void setRed(float red) {
			this.red = red;
		}

		public float getGreen() {
			return green;
		}

		public void setGreen(float green) {
			this.green = green;
		}

		public float getBlue() {
			return blue;
		}

		public void setBlue(float blue) {
			this.blue = blue;
		}
	}

	public static class ComputeCameraAngles extends ViewportEvent {
		private float yaw, pitch, roll;

		public ComputeCameraAngles(double partialTick, float yaw, float pitch, float roll) {
			super(partialTick);
			this.yaw = yaw;
			this.pitch = pitch;
			this.roll = roll;
		}

		public float getYaw() {
			return yaw;
		}

		public void setYaw(float yaw) {
			this.yaw = yaw;
		}

		public float getPitch() {
			return pitch;
		}

		public void setPitch(float pitch) {
			this.pitch = pitch;
		}

		public float getRoll() {
			return roll;
		}

		public void setRoll(float roll) {
			this.roll = roll;
		}
	}
}
