// Stand-in for Minecraft's net.minecraft.client.renderer.entity.layers.RenderLayerParent: the renderer a layer draws on top of.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
	M getModel();
}
