// Stand-in for Minecraft's net.minecraft.world.phys.Vec3: an immutable double x/y/z vector.
package net.minecraft.world.phys;

public class Vec3 {
	public final double x, y, z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 m_82549_(Vec3 v) { return new Vec3(x + v.x, y + v.y, z + v.z); }

	public Vec3 m_82490_(double factor) { return new Vec3(x * factor, y * factor, z * factor); }

	public double distanceTo(Vec3 v) { return Math.sqrt((x - v.x) * (x - v.x) + (y - v.y) * (y - v.y) + (z - v.z) * (z - v.z)); }
}
