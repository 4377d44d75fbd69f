// Stand-in for Minecraft's net.minecraft.world.inventory.ItemCombinerMenu: input slots + one result slot + the player inventory (anvil, smithing).
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
	protected final ResultContainer resultSlots = new ResultContainer();
	protected final Container inputSlots;
	protected final ContainerLevelAccess access;
	protected final Player player;
	private final int resultIndex;

	protected ItemCombinerMenu(@Nullable MenuType<?> type, int containerId, Inventory inventory, ContainerLevelAccess access, int inputCount) {
		super(type, containerId);
		this.access = access;
		this.player = inventory.f_35978_;
		this.resultIndex = inputCount;
		this.inputSlots = new SimpleContainer(inputCount) {
			@Override
			public void m_6596_() {
				super.m_6596_();
				ItemCombinerMenu.this.m_6199_(this);
			}
		};
		// Every menu gets its input slots at x 27, 76, 125 and so on, the anvil layout; in vanilla
		// each menu sets its own slot positions, and smithing's differ.
		for (int i = 0; i < inputCount; i++) m_38897_(new Slot(inputSlots, i, 27 + i * 49, 47));
		m_38897_(new Slot(resultSlots, 0, 134, 47) {
			@Override
			public boolean m_5857_(ItemStack stack) { return false; }

			@Override
			public boolean m_8010_(Player player) { return mayPickup(player, m_6657_()); }

			@Override
			public void m_142406_(Player player, ItemStack stack) { onTake(player, stack); }
		});
		addInventorySlots(this, inventory);
	}

	static void addInventorySlots(AbstractContainerMenu menu, Inventory inventory) {
		for (int i = 9; i < 36; i++) menu.m_38897_(new Slot(inventory, i, 8 + i % 9 * 18, 66 + i / 9 * 18));
		for (int i = 0; i < 9; i++) menu.m_38897_(new Slot(inventory, i, 8 + i * 18, 142));
	}

	public abstract void createResult();

	protected abstract boolean mayPickup(Player player, boolean hasStack);

	protected abstract void onTake(Player player, ItemStack stack);

	protected abstract boolean isValidBlock(BlockState state);

	@Override
	public void m_6199_(Container container) {
		super.m_6199_(container);
		if (container == inputSlots) createResult();
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		access.m_39292_((level, pos) -> m_150411_(player, inputSlots));
	}

	@Override
	public boolean m_6875_(Player player) {
		return access.evaluate((level, pos) -> isValidBlock(level.m_8055_(pos))
				&& player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		int inv = resultIndex + 1, hotbar = inv + 27, end = hotbar + 9;
		return quickMove(player, index, stack -> index <= resultIndex ? m_38903_(stack, inv, end, index == resultIndex)
				: m_38903_(stack, 0, resultIndex, false) || (index < hotbar ? m_38903_(stack, hotbar, end, false) : m_38903_(stack, inv, hotbar, false)));
	}
}
