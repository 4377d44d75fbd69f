// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: a block shape as a list of boxes (block-local 0..1).
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
	private final List<AABB> boxes;

	public VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

	public boolean m_83281_() { return boxes.isEmpty(); }
}
