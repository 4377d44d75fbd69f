// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart: a posed part with children; rendering emits one vertex at each visible part's origin.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;

public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;
	private final Map<String, ModelPart> children;

	public ModelPart(Map<String, ModelPart> children) { this.children = children; }

	public ModelPart getChild(String name) {
		ModelPart p = children.get(name);
		if (p == null) throw new NoSuchElementException("Can't find part " + name);
		return p;
	}

	public void render(PoseStack pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
		render(pose.last().pose(), out, light, overlay, r, g, b, a);
	}

	private void render(Matrix4f parent, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
		if (!visible) return;
		Matrix4f m = new Matrix4f(parent).translate(x / 16f, y / 16f, z / 16f).rotateZYX(zRot, yRot, xRot);
		// One vertex at the part's origin stands in for its cubes, whereas Minecraft emits the
		// quad vertices of every cube.
		Vector3f o = m.transformPosition(new Vector3f());
		out.vertex(o.x, o.y, o.z, r, g, b, a, 0, 0, overlay, light, 0, 1, 0);
		for (ModelPart c : children.values()) c.render(m, out, light, overlay, r, g, b, a);
	}
}
