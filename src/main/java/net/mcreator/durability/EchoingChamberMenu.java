/*
 * Defines the container menu for the echoing chamber. It adds three machine slots over the block
 * entity, then 27 main player-inventory slots, then 9 hotbar slots. It syncs the block entity's
 * data values so the client can read progress. Shift-clicks are routed by item kind. For a machine
 * slot, the menu index equals the block entity's container index: 0, 1 and 2. Player slots take
 * menu indices 3 to 38.
 */
package net.mcreator.durability;

import net.mcreator.durability.block.entity.EchoingChamberBlockEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EchoingChamberMenu extends AbstractContainerMenu {
    private final EchoingChamberBlockEntity blockEntity;
    private final Container inventory;
    private final ContainerData data;

    public EchoingChamberMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        // Resolves the block entity from a value read from the buffer, in the player's level. If
        // the found block entity is not an EchoingChamberBlockEntity, the cast throws a
        // ClassCastException.
        this(id, inv, (EchoingChamberBlockEntity) inv.f_35978_.m_9236_().m_7702_(buf.m_130135_()));
    }

    public EchoingChamberMenu(int id, Inventory inv, EchoingChamberBlockEntity be) {
        super(DurabilityModMenuTypes.ECHOING_CHAMBER_MENU.get(), id);
        this.blockEntity = be;
        // The block entity doubles as the container, so both fields refer to the same object.
        this.inventory = be;
        this.data = be.getDataAccess();

        // Sync data to client
        this.m_38884_(data);

        // 1. ENCHANTED ITEM SLOT (Index 0)
        this.m_38897_(new Slot(inventory, 0, 57, 48) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Enchanted items or enchanted books
                return stack.m_41793_() || stack.m_150930_(Items.f_42690_);
            }

            @Override
            public int m_5866_(ItemStack stack) {
                // Caps both book kinds at one per slot, so a stack of books cannot sit in this
                // slot.
                if (stack.m_150930_(Items.f_42517_) || stack.m_150930_(Items.f_42690_)) {
                    return 1;
                }
                return super.m_5866_(stack);
            }
        });

        // 2. SHARD SLOT (Index 1) - accepts a single item type only
        this.m_38897_(new Slot(inventory, 1, 80, 21) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Only this one item kind passes the check, so any other item is rejected on
                // insert.
                return stack.m_150930_(Items.f_220224_);
            }
        });

        // 3. TARGET SLOT (Index 2)
        this.m_38897_(new Slot(blockEntity, 2, 104, 48) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Unenchanted items or plain books
                return !stack.m_41793_() || stack.m_150930_(Items.f_42517_);
            }

            @Override
            public int m_5866_(ItemStack stack) {
                // Same cap as slot 0, so a single book fills the target slot.
                if (stack.m_150930_(Items.f_42517_) || stack.m_150930_(Items.f_42690_)) {
                    return 1;
                }
                return super.m_5866_(stack);
            }
        });

        // Player Inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Container index skips the 9 hotbar entries. For example, row 1, col 2 gives 2 +
                // 9 + 9 = 20, drawn at x 44, y 102.
                this.m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Hotbar
        for (int col = 0; col < 9; ++col) {
            // Hotbar uses container indices 0 to 8 and sits on its own row below the main grid.
            this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
        }
    }

    public int getProgress() {
        // Data index 0 holds progress and index 1 is a flag; a zero flag hides the bar regardless
        // of progress.
        int progress = data.m_6413_(0);
        int isActive = data.m_6413_(1);
        if (isActive == 0) return 0;
        // Scales progress onto a 16-pixel bar. Progress 20 gives 20 * 16 / 40 = 8, and 40 gives
        // 16.
        return progress * 16 / 40;
    }

    @Override
    public boolean m_6875_(Player player) {
        // With no block entity the menu counts as invalid for the player.
        return blockEntity != null && blockEntity.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack originalStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack currentStack = slot.m_7993_();
            originalStack = currentStack.m_41777_();
            // Indices below 3 are machine slots, so their items go to the player range 3 to the
            // end, with the last flag set true.
            if (index < 3) {
                if (!this.m_38903_(currentStack, 3, this.f_38839_.size(), true)) return ItemStack.f_41583_;
            } else {
                // ROUTING LOGIC
                // Enchanted item or enchanted book -> Slot 0
                if (currentStack.m_41793_() || currentStack.m_150930_(Items.f_42690_)) {
                    // Each branch targets exactly one machine slot, so the range end is the slot
                    // index plus one. An item matching no branch is not moved.
                    if (!this.m_38903_(currentStack, 0, 1, false)) return ItemStack.f_41583_;
                }
                else if (currentStack.m_150930_(Items.f_220224_)) {
                    if (!this.m_38903_(currentStack, 1, 2, false)) return ItemStack.f_41583_;
                }
                else if (currentStack.m_150930_(Items.f_42517_)) {
                    if (!this.m_38903_(currentStack, 2, 3, false)) return ItemStack.f_41583_;
                }
            }

            // An emptied stack is replaced with the empty stack; otherwise the slot is marked
            // changed.
            if (currentStack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
            else slot.m_6654_();

            // An unchanged count means nothing moved, so an empty result is returned instead of
            // the copy.
            if (currentStack.m_41613_() == originalStack.m_41613_()) return ItemStack.f_41583_;
            slot.m_142406_(player, currentStack);
        }
        return originalStack;
    }
}
