// Stand-in for Minecraft's EntityRendererProvider (not the real game): builds an entity renderer from the client context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> m_174009_(Context context); // create

	/** What renderers are built with: the baked model layers and the item renderer of the running client. */
	class Context {
		private final Minecraft minecraft;

		public Context(Minecraft minecraft) {
			this.minecraft = minecraft;
		}

		public ModelPart m_174023_(ModelLayerLocation layer) { // bakeLayer
			return minecraft.m_167973_().m_171103_(layer);
		}

		public ItemRenderer m_174025_() { // getItemRenderer
			return minecraft.m_91291_();
		}
	}
}
