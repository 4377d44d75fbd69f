// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: a creative inventory tab and its vanilla contents.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final Component displayName;
	private final Supplier<List<ItemLike>> displayItems;

	public CreativeModeTab(Component displayName, Supplier<List<ItemLike>> displayItems) {
		this.displayName = displayName;
		this.displayItems = displayItems;
	}

	public Component getDisplayName() { return displayName; }

	/**
	 * Builds new stacks from the supplier on each call, whereas vanilla returns contents that its
	 * buildContents step filled in beforehand.
	 */
	public List<ItemStack> getDisplayItems() { return displayItems.get().stream().map(ItemStack::new).toList(); }
	public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

	public interface Output {
		void accept(ItemStack stack, TabVisibility visibility);
		default void m_246326_(ItemLike item) { accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
	}
}
