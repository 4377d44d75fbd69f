/*
 * Replaces the use of the Blocks.f_50622_ block with a three-input crafting menu. The Forge
 * handler cancels the vanilla interaction and, on the server, opens the menu at the clicked
 * position; the buffer constructor rebuilds that position on the client. Each change to the input
 * container calls back into m_6199_, which fills the single result slot with a four-arrow preview
 * only while all three inputs match. Taking the result, by click or by shift-move, consumes one of
 * each input, and closing the menu hands the inputs back.
 */
package net.mcreator.durability;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

/**
 * Menu slot order is fixed: 0 flint, 1 stick, 2 feather, 3 the result, 4..30 the main inventory
 * and 31..39 the hotbar. One of each input makes 4 arrows.
 */
@Mod.EventBusSubscriber(modid = "durability", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FletchingMenu extends AbstractContainerMenu {

    /**
     * Level and position of the table; m_6875_ passes it to m_38889_ together with the table
     * block.
     */
    private final ContainerLevelAccess access;
    private final Container inputSlots = new SimpleContainer(3) {
        @Override
        public void m_6596_() {
            super.m_6596_();
            FletchingMenu.this.m_6199_(this);
        }
    };

    /**
     * Holds only the computed preview, which m_6199_ writes; nothing is taken from the inputs
     * until the result is taken.
     */
    private final Container resultSlots = new ResultContainer();

    /**
     * Buffer constructor: it reads the position that onRightClickBlock passes to openScreen and
     * pairs it with the player's own level, so both sides hold access to the same block.
     */
    public FletchingMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, ContainerLevelAccess.m_39289_(inv.f_35978_.m_9236_(), buf.m_130135_()));
    }

    public FletchingMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(DurabilityModMenuTypes.FLETCHING_MENU.get(), id);
        this.access = access;

        // Input slots 0, 1 and 2 sit in one column at x 49, 18 pixels apart (y 17, 35, 53). Their
        // order must match the item checks in m_6199_ and the routing in m_7648_.
        this.m_38897_(new Slot(inputSlots, 0, 49, 17));
        this.m_38897_(new Slot(inputSlots, 1, 49, 35));
        this.m_38897_(new Slot(inputSlots, 2, 49, 53));

        this.m_38897_(new Slot(resultSlots, 3, 129, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            // Taking the arrows uses one of each input.
            @Override
            public void m_142406_(Player player, ItemStack stack) {
                // Runs once per take, not once per arrow, so one of each input yields the whole
                // stack of 4. An input emptied by the shrink is stored back as ItemStack.f_41583_,
                // the value the rest of the menu uses for an empty slot, rather than as a
                // zero-count stack.
                for (int i = 0; i < 3; i++) {
                    ItemStack input = inputSlots.m_8020_(i);
                    input.m_41774_(1);
                    inputSlots.m_6836_(i, input.m_41619_() ? ItemStack.f_41583_ : input);
                }
                super.m_142406_(player, stack);
            }
        });

        // Main inventory: menu slots 4..30 map to inventory indices 9..35 through col + row*9 + 9.
        // For example, row 1, col 2 is inventory index 20, drawn at x 8+2*18 = 44 and y 84+18 =
        // 102.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Hotbar: menu slots 31..39 map to inventory indices 0..8 and are drawn in one row at y
        // 142.
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
        }
    }

    /**
     * With fletchingUse on, using a vanilla fletching table opens this menu instead of doing
     * nothing.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        // Returning here leaves the event untouched, so other blocks keep their normal use, and so
        // does the table while the option is off.
        if (!DurabilityConfig.COMMON.fletchingUse.get() || level.m_8055_(pos).m_60734_() != Blocks.f_50622_) return;

        // Only the server opens the menu. openScreen carries the position to the client, where the
        // buffer constructor reads it.
        if (event.getEntity() instanceof ServerPlayer player) {
            NetworkHooks.openScreen(player, new SimpleMenuProvider((id, inv, p) -> new FletchingMenu(id, inv, ContainerLevelAccess.m_39289_(level, pos)), Blocks.f_50622_.m_49954_()), pos);
        }
        // The event is cancelled on both sides, so the vanilla use of the table does not run. The
        // reported result depends on level.f_46443_, as in the mod's block use handlers.
        event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
        event.setCanceled(true);
    }

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        // Only input changes rewrite the result; calls for any other container go to super alone.
        if (container == inputSlots) {
            // Each slot is checked for its item only, not its count. Two of the slot-0 item and
            // one of each other still preview exactly 4.
            boolean ready = inputSlots.m_8020_(0).m_150930_(Items.f_42484_)
                    && inputSlots.m_8020_(1).m_150930_(Items.f_42398_)
                    && inputSlots.m_8020_(2).m_150930_(Items.f_42402_);
            resultSlots.m_6836_(0, ready ? new ItemStack(Items.f_42412_, 4) : ItemStack.f_41583_);
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // Delegates to m_38889_ with the stored access and the same table block that
        // onRightClickBlock checks.
        return m_38889_(access, player, Blocks.f_50622_);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-move handling: it returns a copy of the stack as it was before the move, or the
        // empty stack when nothing could move.
        ItemStack clicked = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            clicked = stack.m_41777_();

            // From the result slot, the whole 4 goes into the player's slots 4..39 (end bound 40),
            // with the last flag true, unlike every other move here.
            if (index == 3) {
                if (!this.m_38903_(stack, 4, 40, true)) {
                    return ItemStack.f_41583_;
                }
                slot.m_40234_(stack, clicked);
            } else if (index >= 4) {
                if (stack.m_150930_(Items.f_42484_)) {
                    if (!this.m_38903_(stack, 0, 1, false)) return ItemStack.f_41583_;
                } else if (stack.m_150930_(Items.f_42398_)) {
                    if (!this.m_38903_(stack, 1, 2, false)) return ItemStack.f_41583_;
                } else if (stack.m_150930_(Items.f_42402_)) {
                    if (!this.m_38903_(stack, 2, 3, false)) return ItemStack.f_41583_;
                } else if (index < 31) {
                    if (!this.m_38903_(stack, 31, 40, false)) return ItemStack.f_41583_;
                } else if (!this.m_38903_(stack, 4, 31, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(stack, 4, 40, false)) {
                return ItemStack.f_41583_;
            }

            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved, and the empty return reports that.
            if (stack.m_41613_() == clicked.m_41613_()) {
                return ItemStack.f_41583_;
            }

            // For the result slot this is the overridden take handler, so a shift-move consumes
            // one of each input just as a click does.
            slot.m_142406_(player, stack);
        }
        return clicked;
    }

    @Override
    public void m_6877_(Player player) {
        // Inputs go back to the player on close; the result is only a preview.
        super.m_6877_(player);
        this.m_150411_(player, inputSlots);
    }
}
