// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ProjectileUtil: finds the nearest entity a ray segment passes through.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
	private ProjectileUtil() {
	}

	@Nullable
	public static EntityHitResult m_37287_(Entity shooter, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter, double maxDistSqr) {
		EntityHitResult best = null;
		double bestDist = maxDistSqr;
		for (Entity e : shooter.m_9236_().getEntities(shooter, box, filter)) {
			// The bare bounding box is tested, while the game first inflates it by the entity's
			// pick radius.
			AABB b = e.m_20191_();
			double t = clip(b, start, end);
			if (t < 0) continue;
			Vec3 hit = start.m_82549_(new Vec3(end.x - start.x, end.y - start.y, end.z - start.z).m_82490_(t));
			double d = (hit.x - start.x) * (hit.x - start.x) + (hit.y - start.y) * (hit.y - start.y) + (hit.z - start.z) * (hit.z - start.z);
			if (d < bestDist) { best = new EntityHitResult(e, hit); bestDist = d; }
		}
		return best;
	}

	private static double clip(AABB b, Vec3 s, Vec3 e) {
		double[] from = {s.x, s.y, s.z}, to = {e.x, e.y, e.z}, min = {b.minX, b.minY, b.minZ}, max = {b.maxX, b.maxY, b.maxZ};
		double enter = 0, exit = 1;
		for (int i = 0; i < 3; i++) {
			double d = to[i] - from[i];
			if (Math.abs(d) < 1e-12) { if (from[i] < min[i] || from[i] > max[i]) return -1; continue; }
			double t1 = (min[i] - from[i]) / d, t2 = (max[i] - from[i]) / d;
			enter = Math.max(enter, Math.min(t1, t2));
			exit = Math.min(exit, Math.max(t1, t2));
		}
		return enter <= exit ? enter : -1;
	}
}
