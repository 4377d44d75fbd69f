// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractArrow: an arrow with owner, crit flag and launch motion.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
	@Nullable private final Entity owner;
	private boolean critArrow;
	public float inaccuracy;

	protected AbstractArrow(Level level, LivingEntity shooter) {
		super(level, 0.5F, 0.5F);
		this.owner = shooter;
		setPos(shooter.m_20185_(), shooter.m_146892_().y - 0.1, shooter.m_20189_());
	}

	public boolean isCritArrow() { return critArrow; }

	public void m_36762_(boolean crit) { this.critArrow = crit; }

	public void m_37251_(LivingEntity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(Math.toRadians(xRot + zOffset)), dz = Math.cos(yaw) * Math.cos(pitch);
		double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
		var random = m_9236_().f_46441_;
		this.inaccuracy = inaccuracy;
		double spread = 0.0172275 * inaccuracy;
		dx = dx / len + (random.m_188500_() - random.m_188500_()) * spread;
		dy = dy / len + (random.m_188500_() - random.m_188500_()) * spread;
		dz = dz / len + (random.m_188500_() - random.m_188500_()) * spread;
		Vec3 shooterMotion = shooter.getDeltaMovement();
		// The shooter's vertical motion is never added here; the game adds it whenever the shooter
		// is off the ground.
		setDeltaMovement(new Vec3(dx * velocity + shooterMotion.x, dy * velocity, dz * velocity + shooterMotion.z));
		setYRot(yRot);
		setXRot(xRot);
	}

	@Override
	protected String getTypeDescriptionId() { return "entity.minecraft.arrow"; }
}
