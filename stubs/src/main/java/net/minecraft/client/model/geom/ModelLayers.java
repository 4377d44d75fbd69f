// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelLayers: the model layers the host knows how to bake.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
	public static final ModelLayerLocation f_171271_ = new ModelLayerLocation(new ResourceLocation("book"), "main");
	public static final ModelLayerLocation ELYTRA = new ModelLayerLocation(new ResourceLocation("elytra"), "main");
}
