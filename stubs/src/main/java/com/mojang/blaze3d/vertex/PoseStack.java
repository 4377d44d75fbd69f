// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack: a stack of JOML transform matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
	/**
	 * Pose holds only the position matrix here; the real Pose also keeps a normal matrix.
	 */
	public record Pose(Matrix4f pose) {}

	private final Deque<Pose> stack = new ArrayDeque<>(List.of(new Pose(new Matrix4f())));

	public void m_85836_() { stack.addLast(new Pose(new Matrix4f(last().pose()))); }

	public void m_85849_() {
		if (stack.size() == 1) throw new IllegalStateException("popPose without a matching pushPose");
		stack.removeLast();
	}

	public void m_252880_(float x, float y, float z) { last().pose().translate(x, y, z); }

	public void m_85841_(float x, float y, float z) { last().pose().scale(x, y, z); }

	public void m_252781_(Quaternionf q) { last().pose().rotate(q); }

	public Pose last() { return stack.getLast(); }
}
