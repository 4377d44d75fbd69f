/*
 * Runs a three-slot chamber that spends one Echo Shard to start a transfer, then moves one
 * enchantment from the Source slot onto the Target slot every 40 ticks until the Source has none
 * left. The static tick method drives all of it through two shared fields, transferInProgress and
 * tickCounter. Those fields are saved as Progress and Active, sent in update packets, and exposed
 * to the menu through a two-value ContainerData. getProgressScaled turns the counter into a bar
 * length. Every face can insert into and extract from every slot through Forge item-handler
 * wrappers, which m_7651_ invalidates.
 */
package net.mcreator.durability.block.entity;

import java.util.Map;

import net.mcreator.durability.EchoingChamberMenu;
import net.mcreator.durability.init.DurabilityModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class EchoingChamberBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, MenuProvider {
	/**
	 * tick reads indexes 0, 1 and 2 directly, so the list must hold exactly three slots; m_6643_
	 * reports its current size.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.m_122780_(3, ItemStack.f_41583_); // 0:Source, 1:Shard, 2:Target

	/**
	 * Holds one wrapper per Direction, looked up by ordinal in getCapability; each wrapper's slot
	 * access goes through m_7071_, m_7155_ and m_7157_.
	 */
	private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

	/**
	 * Set when a shard is consumed and cleared when the Source loses its enchantments or a slot
	 * empties; while it is set, no further shard is taken.
	 */
	private boolean transferInProgress = false;
	/**
	 * Counts ticks toward the next 40-tick step and is reset to 0 at start and after each step.
	 */
	private int tickCounter = 0;

	public EchoingChamberBlockEntity(BlockPos position, BlockState state) {
		super(DurabilityModBlockEntities.ECHOING_CHAMBER.get(), position, state);
	}

	public static void tick(Level level, BlockPos pos, BlockState state, EchoingChamberBlockEntity entity) {
		if (level.f_46443_)
			return;

		// These locals keep the stacks read at the start of this tick, even after slot 0 or 2 is
		// replaced with a new stack below.
		ItemStack sourceItem = entity.stacks.get(0);
		ItemStack shardItem = entity.stacks.get(1);
		ItemStack targetItem = entity.stacks.get(2);

		// Start transfer: requires an enchanted Source, an Echo Shard and an unenchanted
		// Target of the same item class (or a book target, or an enchanted book source with a non-book target)
		if (!entity.transferInProgress) {
			// Exact runtime classes are compared, so an instance of a subclass does not match its
			// parent class.
			boolean compatibleClasses = sourceItem.m_41720_().getClass() == targetItem.m_41720_().getClass();
			boolean isTargetBook = targetItem.m_150930_(Items.f_42517_);
			boolean isSourceBook = sourceItem.m_150930_(Items.f_42690_);

			// A Source that passes the enchanted-book check counts as enchanted from its item
			// alone; any other Source needs m_41793_.
			boolean hasEnchants = isSourceBook || sourceItem.m_41793_();

			// Every clause must hold, for example: an enchanted book Source with a plain book
			// Target fails the last clause, and a Target of another class only starts when either
			// the Source is an enchanted book or the Target is a book.
			if (!sourceItem.m_41619_() && hasEnchants
					&& !shardItem.m_41619_() && shardItem.m_150930_(Items.f_220224_)
					&& !targetItem.m_41619_() && !targetItem.m_41793_()
					&& (compatibleClasses || isTargetBook || isSourceBook) && !(isSourceBook && isTargetBook)) {

				// Consume Echo Shard
				shardItem.m_41774_(1);
				if (shardItem.m_41619_())
					entity.stacks.set(1, ItemStack.f_41583_);

				// Start process
				entity.transferInProgress = true;
				// The block below runs in this same tick and makes the first increment, so the
				// first move happens on the 40th tick, counting this one.
				entity.tickCounter = 0;
				entity.m_6596_();
				// Sends the block update to clients, which keeps the active state in sync.
				level.m_7260_(pos, entity.m_58900_(), entity.m_58900_(), 3);
			}
		}

		if (entity.transferInProgress) {
			// Spawn particles while the transfer runs
			if (level.f_46441_.m_188501_() < 0.25f) {
				// x and z fall between 5/16 and 11/16 of the block; for example, a random 0.5
				// gives (5 + 3) / 16 = 0.5, the centre, while y is fixed at 13/16.
				double px = pos.m_123341_() + (5.0 + level.f_46441_.m_188500_() * 6.0) / 16.0;
				double py = pos.m_123342_() + 13.0 / 16.0;
				double pz = pos.m_123343_() + (5.0 + level.f_46441_.m_188500_() * 6.0) / 16.0;
				((ServerLevel) level).m_8767_(ParticleTypes.f_235900_, px, py, pz, 1, 0, 0, 0, 0);
			}

			// The process continues as long as we have enchants on Source and a physical
			// item on Target
			boolean sourceHasEnchants = sourceItem.m_41793_() || sourceItem.m_150930_(Items.f_42690_);
			// Stopping here leaves tickCounter as it is, and getProgressScaled still returns 0
			// because the flag is false; the spent shard is not returned, and a later start resets
			// the counter.
			if (sourceItem.m_41619_() || targetItem.m_41619_() || !sourceHasEnchants) {
				entity.transferInProgress = false;
				return;
			}

			entity.tickCounter++;
			if (entity.tickCounter >= 40) { // 2 seconds
				entity.tickCounter = 0;

				// 1. Move one enchantment from an enchanted book Source to the Target
				if (sourceItem.m_150930_(Items.f_42690_) && !targetItem.m_41619_() && !targetItem.m_150930_(Items.f_42517_)) {
					Map<Enchantment, Integer> bookEnchants = EnchantmentHelper.m_44831_(sourceItem);
					if (!bookEnchants.isEmpty()) {
						// The first key in the map's iteration order is the one that moves.
						Enchantment ench = bookEnchants.keySet().iterator().next();
						int lvl = bookEnchants.remove(ench);

						Map<Enchantment, Integer> targetEnchants = EnchantmentHelper.m_44831_(targetItem);
						// put replaces any level the Target already has for that enchantment; for
						// example, a Target at level 2 that receives level 1 ends at level 1.
						targetEnchants.put(ench, lvl);
						EnchantmentHelper.m_44865_(targetEnchants, targetItem);

						// Removing the last entry turns slot 0 into a plain book, so a book with
						// two enchantments takes two steps, 80 ticks, to empty.
						if (bookEnchants.isEmpty()) {
							entity.stacks.set(0, new ItemStack(Items.f_42517_));
						} else {
							// The remaining entries are written onto a fresh stack with count one,
							// which then replaces slot 0.
							ItemStack newBook = new ItemStack(Items.f_42690_);
							for (Map.Entry<Enchantment, Integer> e : bookEnchants.entrySet()) {
								EnchantedBookItem.m_41153_(newBook, new EnchantmentInstance(e.getKey(), e.getValue()));
							}
							entity.stacks.set(0, newBook);
						}
						level.m_5594_(null, pos, SoundEvents.f_215740_, SoundSource.BLOCKS, 1.0f, 1.1f);
						entity.m_6596_();
						level.m_7260_(pos, entity.m_58900_(), entity.m_58900_(), 3);
					}
				}
				// 2. Transfer from an enchanted item Source to the Target
				else if (!sourceItem.m_41619_() && sourceItem.m_41793_()) {
					Map<Enchantment, Integer> sourceEnchants = EnchantmentHelper.m_44831_(sourceItem);
					if (!sourceEnchants.isEmpty()) {
						// Extract one enchant
						Enchantment ench = sourceEnchants.keySet().iterator().next();
						int lvl = sourceEnchants.remove(ench);

						// Apply to Target
						if (targetItem.m_150930_(Items.f_42517_)) {
							// Convert target book to enchanted book
							ItemStack newEnchBook = new ItemStack(Items.f_42690_);
							// One book of the Target becomes an enchanted book holding the one
							// moved enchantment; any other books drop out above the chamber.
							EnchantmentHelper.m_44865_(Map.of(ench, lvl), newEnchBook);
							// Shrinking first means the dropped stack holds the remaining books;
							// for example, 5 books leave 4 to drop and the slot holds the single
							// enchanted book.
							targetItem.m_41774_(1);
							// The drop point is one block above the chamber's block coordinates.
							Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_(), targetItem);
							entity.stacks.set(2, newEnchBook);
						} else {
							Map<Enchantment, Integer> targetEnchants = EnchantmentHelper.m_44831_(targetItem);
							targetEnchants.put(ench, lvl);
							EnchantmentHelper.m_44865_(targetEnchants, targetItem);
						}

						// Update Source
						EnchantmentHelper.m_44865_(sourceEnchants, sourceItem);
						level.m_5594_(null, pos, SoundEvents.f_215740_, SoundSource.BLOCKS, 1.0f, 1.1f);
						entity.m_6596_();
						level.m_7260_(pos, entity.m_58900_(), entity.m_58900_(), 3);
					}
				}

				// Stop process if Source is completely unenchanted
				if (EnchantmentHelper.m_44831_(sourceItem).isEmpty()) {
					entity.transferInProgress = false;
				}
			}
		}
	}


	/**
	 * For example, tickCounter 20 with scale 24 gives 20 * 24 / 40 = 12; in normal running the
	 * counter stays in 0..39, so the result stays below scale, and integer division rounds down.
	 */
	public int getProgressScaled(int scale) {
		if (!transferInProgress)
			return 0;
		return this.tickCounter * scale / 40;
	}


	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return this.stacks;
	}


	/**
	 * The given list replaces the field itself, and tick then works on that list.
	 */
	@Override
	protected void m_6520_(NonNullList<ItemStack> items) {
		this.stacks = items;
	}

	@Override
	public int m_6643_() {
		return this.stacks.size();
	}

	/**
	 * Returns true only when all slots are empty.
	 */
	@Override
	public boolean m_7983_() {
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.m_41619_()) {
				return false;
			}
		return true;
	}

	/**
	 * The menu receives this entity, so it works on the live slots.
	 */
	@Override
	public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		return new EchoingChamberMenu(id, inventory, this);
	}


	/**
	 * A literal string, not a translation key.
	 */
	@Override
	public Component m_5446_() {
		return Component.m_237113_("Echoing Chamber");
	}


	@Override
	public Component m_6820_() {
		return Component.m_237113_("echoing_chamber");
	}

	/**
	 * Also serves onDataPacket and handleUpdateTag, so clients load the same fields; the slot list
	 * is rebuilt empty before filling, so slots missing from the tag stay empty.
	 */
	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		tickCounter = compound.m_128451_("Progress");
		transferInProgress = compound.m_128471_("Active");
		this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(compound, this.stacks);
	}

	@Override
	protected void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		compound.m_128405_("Progress", tickCounter);
		compound.m_128379_("Active", transferInProgress);
		ContainerHelper.m_18973_(compound, this.stacks);
	}


	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	/**
	 * Clients receive whatever m_187480_ produces, which handleUpdateTag loads through m_142466_.
	 */
	@Override
	public CompoundTag m_5995_() {
		return this.m_187480_();
	}

	/**
	 * Only a non-null face gets a wrapper; a null face, another capability, or a set f_58859_
	 * falls through to the parent.
	 */
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing) {
		if (!this.f_58859_ && facing != null && capability == ForgeCapabilities.ITEM_HANDLER)
			return handlers[facing.ordinal()].cast();
		return super.getCapability(capability, facing);
	}


	/**
	 * Each wrapper is invalidated after the parent call, and the array is never rebuilt.
	 */
	@Override
	public void m_7651_() {
		super.m_7651_();
		for (LazyOptional<? extends IItemHandler> handler : handlers) {
			handler.invalidate();
		}
	}


	/**
	 * Every side sees all three slots.
	 */
	@Override
	public int[] m_7071_(Direction side) {
		return new int[] {0, 1, 2};
	}


	@Override
	public boolean m_7155_(int index, ItemStack stack, Direction direction) {
		return true; // ALL FACES HAVE FULL ACCESS
	}


	@Override
	public boolean m_7157_(int index, ItemStack stack, Direction direction) {
		return true; // ALL FACES HAVE FULL ACCESS
	}


	/**
	 * Any item is accepted, so tick's own checks decide whether a transfer starts; a wrong item in
	 * slot 1 only keeps one from starting.
	 */
	@Override
	public boolean m_7013_(int index, ItemStack stack) {
		return true; // Any item fits any slot
	}


	/**
	 * Index 0 is the counter and index 1 is the flag as 1 or 0; m_8050_ writes back into the same
	 * fields.
	 */
	private final ContainerData data = new ContainerData() {
		@Override
		public int m_6413_(int index) {
			return switch (index) {
				case 0 -> tickCounter;
				case 1 -> transferInProgress ? 1 : 0;
				// An unknown index reads as 0, and a write to one is ignored.
				default -> 0;
			};
		}

		@Override
		public void m_8050_(int index, int value) {
			switch (index) {
				case 0 -> tickCounter = value;
				case 1 -> transferInProgress = value != 0;
			}
		}

		@Override
		public int m_6499_() {
			// Must match the two indexes handled above.
			return 2;
		}
	};

	/**
	 * Returns the same instance on every call, bound to this entity's fields.
	 */
	public ContainerData getDataAccess() {
		return data;
	}


	@Override
	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
		this.m_142466_(pkt.m_131708_());
	}


	@Override
	public void handleUpdateTag(CompoundTag tag) {
		this.m_142466_(tag);
	}


	@Override
	public Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_58483_() {
		// The packet is built by getUpdatePacket from this entity.
		return getUpdatePacket();
	}
}
