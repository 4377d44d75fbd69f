// Stand-in for Forge's net.minecraftforge.event.BuildCreativeModeTabContentsEvent: lets mods add or place items in a creative tab (MOD bus).
package net.minecraftforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries;

	/**
	 * Forge's event also carries the tab and its display parameters, while this stub keeps only
	 * key and entries.
	 */
	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries) {
		this.tabKey = tabKey;
		this.entries = entries;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	public MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> getEntries() {
		return entries;
	}

	@Override
	public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
		entries.put(stack, visibility);
	}
}
