// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity: data attached to a placed block (saved to NBT, synced by update tag).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private BlockState blockState;
	@Nullable protected Level level;
	protected boolean f_58859_;
	@Nullable private CompoundTag persistentData;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos;
		this.blockState = state;
	}

	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState m_58900_() { return blockState; }
	public void setBlockState(BlockState state) { this.blockState = state; }
	@Nullable public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }

	public void m_142466_(CompoundTag tag) {
		if (tag.m_128425_("ForgeData", 10)) persistentData = tag.m_128469_("ForgeData");
	}

	protected void m_183515_(CompoundTag tag) {
		if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
	}

	public CompoundTag saveWithoutMetadata() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}

	public final CompoundTag m_187480_() {
		CompoundTag tag = saveWithoutMetadata();
		// An unregistered type writes the text null as its id here, whereas Minecraft throws.
		tag.putString("id", String.valueOf(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)));
		tag.m_128405_("x", worldPosition.m_123341_());
		tag.m_128405_("y", worldPosition.m_123342_());
		tag.m_128405_("z", worldPosition.m_123343_());
		return tag;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null) persistentData = new CompoundTag();
		return persistentData;
	}

	public void m_6596_() {
		// Only forwards to m_46717_; Minecraft also marks the chunk as changed so it is saved.
		if (level != null) level.m_46717_(worldPosition, blockState.m_60734_());
	}

	public boolean isRemoved() { return f_58859_; }
	public void m_7651_() { f_58859_ = true; }
	public CompoundTag m_5995_() { return new CompoundTag(); }
	@Nullable public Packet<ClientGamePacketListener> m_58483_() { return null; }

	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
		CompoundTag tag = pkt.m_131708_();
		if (tag != null) m_142466_(tag);
	}

	public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }
	/**
	 * Always empty here, unlike Forge, which returns attached capabilities; ForgeCaps data is also
	 * neither loaded nor saved.
	 */
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) { return LazyOptional.empty(); }
}
