// Stand-in for Minecraft's net.minecraft.client.model.Model: a renderable model that knows its render type per texture.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.function.Function;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {
	private final Function<ResourceLocation, RenderType> renderType;

	protected Model(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }

	public final RenderType m_103119_(ResourceLocation texture) { return renderType.apply(texture); }

	public abstract void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a);
}
