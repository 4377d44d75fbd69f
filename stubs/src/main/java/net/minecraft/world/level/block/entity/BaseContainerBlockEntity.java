// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BaseContainerBlockEntity: a named block entity container that makes a menu.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider, Nameable {
	@Nullable private Component name;

	protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		if (tag.m_128425_("CustomName", 8)) name = Component.Serializer.fromJson(tag.m_128461_("CustomName"));
	}

	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		if (name != null) tag.putString("CustomName", Component.Serializer.m_130703_(name));
	}

	public void setCustomName(@Nullable Component name) { this.name = name; }
	public Component m_7755_() { return name != null ? name : m_6820_(); }
	public Component m_5446_() { return m_7755_(); }
	protected abstract Component m_6820_();

	/**
	 * Minecraft returns null here when the container's lock does not admit the player; this stub
	 * ignores the player and always builds the menu.
	 */
	@Nullable
	public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { return m_6555_(containerId, inventory); }
	protected abstract AbstractContainerMenu m_6555_(int containerId, Inventory inventory);
}
