// Stand-in for Minecraft's net.minecraft.world.entity.Entity: plain entity state (level, position, rotation, motion, flags).
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.*;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity implements Nameable {
	private final Level level;
	private final float width, height;
	private double x, y, z;
	private float xRot, yRot;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private boolean removed, shiftKeyDown;
	protected UUID uuid = UUID.randomUUID();
	@Nullable private Component customName;
	@Nullable private CompoundTag persistentData;
	public int f_19802_;
	public int tickCount;

	protected Entity(Level level, float width, float height) {
		this.level = level;
		this.width = width;
		this.height = height;
	}

	public Level m_9236_() { return level; }

	public void tick() { tickCount++; }

	public boolean m_6469_(DamageSource source, float amount) { return false; }

	public DamageSources m_269291_() { return level.damageSources(); }

	public UUID m_20148_() { return uuid; }

	public double m_20185_() { return x; }

	public double m_20186_() { return y; }

	public double m_20189_() { return z; }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	public float getXRot() { return xRot; }

	public void setXRot(float xRot) { this.xRot = xRot; }

	public float getYRot() { return yRot; }

	public void setYRot(float yRot) { this.yRot = yRot; }

	public Vec3 getDeltaMovement() { return deltaMovement; }

	public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }

	public float getEyeHeight() { return height * 0.85F; }

	public final Vec3 m_146892_() { return new Vec3(x, y + getEyeHeight(), z); }

	public final AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

	public double m_20275_(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * partialTicks is ignored and the current rotation is used, unlike Minecraft, which blends the
	 * previous and current rotation by it.
	 */
	public Vec3 m_20252_(float partialTicks) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/**
	 * Every non-air block counts as a full cube, and hitFluids and partialTicks are ignored,
	 * unlike Minecraft, which clips the ray against each block's outline shape and can stop at
	 * fluids.
	 */
	public HitResult m_19907_(double distance, float partialTicks, boolean hitFluids) {
		Vec3 from = m_146892_(), dir = m_20252_(partialTicks);
		int bx = (int) Math.floor(from.x), by = (int) Math.floor(from.y), bz = (int) Math.floor(from.z);
		int sx = dir.x > 0 ? 1 : -1, sy = dir.y > 0 ? 1 : -1, sz = dir.z > 0 ? 1 : -1;
		double dx = Math.abs(1 / dir.x), dy = Math.abs(1 / dir.y), dz = Math.abs(1 / dir.z);
		double tx = dir.x == 0 ? Double.POSITIVE_INFINITY : (sx > 0 ? bx + 1 - from.x : from.x - bx) * dx;
		double ty = dir.y == 0 ? Double.POSITIVE_INFINITY : (sy > 0 ? by + 1 - from.y : from.y - by) * dy;
		double tz = dir.z == 0 ? Double.POSITIVE_INFINITY : (sz > 0 ? bz + 1 - from.z : from.z - bz) * dz;
		double t = 0;
		Direction face = Direction.UP;
		while (t <= distance) {
			BlockPos pos = new BlockPos(bx, by, bz);
			if (!level.m_8055_(pos).isAir()) return new BlockHitResult(from.m_82549_(dir.m_82490_(t)), face, pos, false);
			if (tx <= ty && tx <= tz) { t = tx; tx += dx; bx += sx; face = sx > 0 ? Direction.WEST : Direction.EAST; }
			else if (ty <= tz) { t = ty; ty += dy; by += sy; face = sy > 0 ? Direction.DOWN : Direction.UP; }
			else { t = tz; tz += dz; bz += sz; face = sz > 0 ? Direction.NORTH : Direction.SOUTH; }
		}
		Vec3 end = from.m_82549_(dir.m_82490_(distance));
		return BlockHitResult.miss(end, face, new BlockPos((int) Math.floor(end.x), (int) Math.floor(end.y), (int) Math.floor(end.z)));
	}

	public boolean m_6144_() { return shiftKeyDown; }

	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

	public boolean m_5833_() { return false; }

	public boolean m_6087_() { return false; }

	public boolean isRemoved() { return removed; }

	public void discard() { removed = true; }

	public boolean isAlive() { return !removed; }

	/**
	 * There is no silent check here, while Minecraft skips the sound for a silent entity.
	 */
	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		level.m_6263_(null, x, y, z, sound, getSoundSource(), volume, pitch);
	}

	public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

	@Nullable public Component getCustomName() { return customName; }

	public void setCustomName(@Nullable Component name) { this.customName = name; }

	public Component m_7755_() { return customName != null ? customName : Component.m_237115_(getTypeDescriptionId()); }

	protected abstract String getTypeDescriptionId();

	public CompoundTag getPersistentData() {
		if (persistentData == null) persistentData = new CompoundTag();
		return persistentData;
	}
}
