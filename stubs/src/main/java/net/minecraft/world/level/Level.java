// Stand-in for Minecraft's net.minecraft.world.level.Level: block states and block entities by position, entities, time, dimension, side.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements BlockGetter {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("the_nether"));
	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	private final ResourceKey<Level> dimension;
	private final DamageSources damageSources = new DamageSources();
	private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private long dayTime;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.f_46443_ = isClientSide;
	}

	public ResourceKey<Level> m_46472_() { return dimension; }

	@Nullable public MinecraftServer m_7654_() { return null; }

	public DamageSources damageSources() { return damageSources; }

	public long m_46468_() { return dayTime; }

	public void setDayTime(long time) { this.dayTime = time; }

	protected void advanceTime() { dayTime++; }

	@Override
	public BlockState m_8055_(BlockPos pos) { return blockStates.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	@Override
	@Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old == state) return false;
		if (state.isAir()) blockStates.remove(pos); else blockStates.put(pos, state);
		if (old.m_60734_() != state.m_60734_()) {
			if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
			removeBlockEntity(pos);
		}
		BlockEntity be = m_7702_(pos);
		if (be != null) be.setBlockState(state);
		else if (state.m_60734_() instanceof EntityBlock entityBlock && (be = entityBlock.m_142194_(pos, state)) != null) setBlockEntity(be);
		// Only flag bit 2 has an effect here; Minecraft also updates neighbouring blocks when bit
		// 1 is set.
		if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
		return true;
	}

	public void setBlockEntity(BlockEntity be) {
		be.setLevel(this);
		BlockEntity old = blockEntities.put(be.getBlockPos(), be);
		if (old != null && old != be) old.m_7651_();
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null) be.m_7651_();
	}

	@SuppressWarnings("unchecked")
	public void tickBlockEntities() {
		for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
			BlockState state = m_8055_(be.getBlockPos());
			if (blockEntities.get(be.getBlockPos()) != be || !(state.m_60734_() instanceof EntityBlock entityBlock)) continue;
			BlockEntityTicker<BlockEntity> ticker = entityBlock.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) be.getType());
			if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
		}
	}

	public abstract void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags);

	/**
	 * Empty here, whereas Minecraft tells nearby comparators about the change.
	 */
	public void m_46717_(BlockPos pos, Block block) {
	}

	/**
	 * Empty here, whereas a Minecraft server level sends the event to nearby clients.
	 */
	public void m_46796_(int eventId, BlockPos pos, int data) {
	}

	public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	/**
	 * Plays nothing here, whereas a Minecraft server level broadcasts the sound to nearby players.
	 */
	public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public boolean addFreshEntity(Entity entity) {
		if (entities.contains(entity)) return false;
		entities.add(entity);
		return true;
	}

	public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> found = new ArrayList<>();
		for (Entity e : entities) {
			AABB b = e.m_20191_();
			// Boxes that only touch count as overlapping here, since the tests use >= and <=,
			// unlike Minecraft's strict AABB.intersects.
			if (e != except && !e.isRemoved() && b.maxX >= box.minX && b.minX <= box.maxX && b.maxY >= box.minY && b.minY <= box.maxY
					&& b.maxZ >= box.minZ && b.minZ <= box.maxZ && filter.test(e)) found.add(e);
		}
		return found;
	}

	public List<? extends Player> players() {
		List<Player> players = new ArrayList<>();
		for (Entity e : entities) if (e instanceof Player p) players.add(p);
		return players;
	}

	@Nullable
	public Player m_46003_(UUID uuid) {
		for (Player p : players()) if (p.m_20148_().equals(uuid)) return p;
		return null;
	}
}
