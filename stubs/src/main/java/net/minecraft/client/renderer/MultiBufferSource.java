// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: hands out one recording buffer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.Minecraft;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	class BufferSource implements MultiBufferSource {
		public record Batch(RenderType type, boolean textureMissing, List<BufferBuilder.Vertex> vertices) {}

		private final Map<RenderType, BufferBuilder> open = new LinkedHashMap<>();
		public final List<Batch> drawn = new ArrayList<>();

		@Override
		public VertexConsumer m_6299_(RenderType type) { return open.computeIfAbsent(type, t -> new BufferBuilder()); }

		/**
		 * Records each open buffer's vertices and whether its texture resolves, instead of drawing
		 * them.
		 */
		public void endBatch() {
			open.forEach((type, buf) -> drawn.add(new Batch(type,
					Minecraft.m_91087_().m_91097_().getTexture(type.texture()) == null, List.copyOf(buf.vertices))));
			open.clear();
		}
	}
}
