// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer: only the armour foil buffer (glint drawn along with the base).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.*;

public class ItemRenderer {
	public static VertexConsumer m_115184_(MultiBufferSource buffer, RenderType type, boolean noEntity, boolean withGlint) {
		VertexConsumer base = buffer.m_6299_(type);
		if (!withGlint) return base;
		VertexConsumer glint = buffer.m_6299_(RenderType.armorEntityGlint());
		return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> {
			glint.vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz);
			base.vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz);
		};
	}
}
