// Stand-in for Mojang's com.mojang.blaze3d.vertex.BufferBuilder: collects the vertices it is given in a plain list.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
	public record Vertex(float x, float y, float z, float red, float green, float blue, float alpha, int overlay, int light) {}

	public final List<Vertex> vertices = new ArrayList<>();

	@Override
	public void vertex(float x, float y, float z, float red, float green, float blue, float alpha,
					   float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
		vertices.add(new Vertex(x, y, z, red, green, blue, alpha, overlay, light));
	}
}
