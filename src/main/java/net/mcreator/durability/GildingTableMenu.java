/*
 * Builds a menu that previews an upgraded copy of the item in slot 0 when that item has
 * enchantments and slot 1 holds Items.f_42417_. The copy has one random enchantment raised by a
 * level. Each change to inputSlots runs through m_6596_ and m_6199_ into updateResult, which
 * rebuilds the preview and sets gildingXpCost, the value the screen shows. Taking the result
 * charges the cost stored on the stack, uses one unit of slot 1 and clears slot 0. Slots 0 and 1
 * are inputs, 2 is the result, 3–29 the main inventory and 30–38 the hotbar, and m_7648_ depends
 * on these indices.
 */
package net.mcreator.durability;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.durability.init.DurabilityModBlocks;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class GildingTableMenu extends AbstractContainerMenu {

    /**
     * Read by GildingTableScreen; updateResult resets it to 0, but keeps it set when only the
     * f_36078_ check fails, so the screen can show a cost the player cannot pay.
     */
    public int gildingXpCost = 0;

    private final ContainerLevelAccess access;
    private final Player player;
    /**
     * Overriding m_6596_ sends each change to the two inputs into this menu's m_6199_, which keeps
     * the preview in step with the inputs.
     */
    private final Container inputSlots = new SimpleContainer(2) {
        @Override
        public void m_6596_() {
            super.m_6596_();
            GildingTableMenu.this.m_6199_(this);
        }
    };

    private final Container resultSlots = new ResultContainer();

    /**
     * Builds the access from the opening player's level and the second value read from buf.
     */
    public GildingTableMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, ContainerLevelAccess.m_39289_(
                inv.f_35978_.m_9236_(),
                buf.m_130135_()
        ));
    }

    public GildingTableMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(DurabilityModMenuTypes.GILDING_TABLE_MENU.get(), id);
        this.access = access;
        this.player = inv.f_35978_;

        // updateResult reads the inputs by these indices: 0 is the item being upgraded, 1 the
        // Items.f_42417_ stack.
        this.m_38897_(new Slot(inputSlots, 0, 49, 21));
        this.m_38897_(new Slot(inputSlots, 1, 49, 42));

        this.m_38897_(new Slot(resultSlots, 2, 129, 34) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // No stack passes this check.
                return false;
            }

            // The result can be taken only while f_36078_ still covers the cost stored on it, as
            // it may have dropped since the preview.
            @Override
            public boolean m_8010_(Player player) {
                return player.m_150110_().f_35937_ || !m_6657_() || player.f_36078_ >= m_7993_().m_41784_().m_128451_("GildingXpCost");
            }

            // Runs when the result is taken. The cost is read back from the stack rather than from
            // gildingXpCost.
            @Override
            public void m_142406_(Player player, ItemStack stack) {
                // gildingXpCost can be reset by a later updateResult, while the tag keeps the
                // value fixed when this stack was built.
                int cost = stack.m_41784_().m_128451_("GildingXpCost");
                if (!player.m_150110_().f_35937_) {
                    player.m_6749_(-cost);
                }

                // One unit of slot 1 is used per take; an emptied stack is replaced with
                // ItemStack.f_41583_ before it is written back.
                ItemStack gold = inputSlots.m_8020_(1);
                if (!gold.m_41619_()) {
                    gold.m_41774_(1);
                    if (gold.m_41619_()) gold = ItemStack.f_41583_;
                    inputSlots.m_6836_(1, gold);
                }
                // All of slot 0 is cleared, because the result replaces that item.
                inputSlots.m_6836_(0, ItemStack.f_41583_);

                access.m_39292_((level, pos) -> {
                    level.m_5594_(null, pos, SoundEvents.f_12471_, SoundSource.BLOCKS, 1.0F, 0.8F);
                });

                super.m_142406_(player, stack);
            }
        });

        // Inventory indices 9–35 fill menu slots 3–29 and indices 0–8 fill hotbar slots 30–38, on
        // an 18-pixel grid; for example, row 1, column 2 is inventory index 20 at x 44, y 102.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
        }
    }

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        // Only inputSlots triggers a rebuild; changes to resultSlots do not.
        if (container == inputSlots) {
            updateResult();
        }
    }

    private void updateResult() {
        ItemStack input = inputSlots.m_8020_(0);
        ItemStack gold = inputSlots.m_8020_(1);
        // Reset first so that every early return below leaves the cost at 0 and the screen hides
        // it.
        gildingXpCost = 0;

        if (input.m_41619_() || gold.m_41619_() || !gold.m_150930_(Items.f_42417_)) {
            resultSlots.m_6836_(0, ItemStack.f_41583_);
            return;
        }

        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(input);
        if (enchantments.isEmpty()) {
            resultSlots.m_6836_(0, ItemStack.f_41583_);
            return;
        }

        int gildCount = input.m_41784_().m_128451_("GildedCount");
        // The count is stored on the item's tag and caps upgrades at three per item.
        if (gildCount >= 3) {
            resultSlots.m_6836_(0, ItemStack.f_41583_);
            return;
        }

        // The cost rises by 3 for each earlier upgrade: counts 0, 1 and 2 give 3, 6 and 9.
        gildingXpCost = 3 * (gildCount + 1);
        // Unless the f_35937_ flag is set, too little f_36078_ clears the preview but leaves
        // gildingXpCost set for display.
        if (!player.m_150110_().f_35937_ && player.f_36078_ < gildingXpCost) {
            resultSlots.m_6836_(0, ItemStack.f_41583_);
            return;
        }

        // Raise one randomly chosen enchantment by a level
        ItemStack result = input.m_41777_();
        List<Enchantment> list = new ArrayList<>(enchantments.keySet());
        // A new Random on each rebuild means any input change picks again; for example, with {A:
        // 2, B: 1}, picking B gives B level 2 on the copy.
        Enchantment chosen = list.get(new Random().nextInt(list.size()));
        int newLevel = enchantments.get(chosen) + 1;
        enchantments.put(chosen, newLevel);
        EnchantmentHelper.m_44865_(enchantments, result);

        // GildedCount drives the next upgrade's cap and cost; GildingXpCost is what the result
        // slot charges and checks.
        result.m_41784_().m_128405_("GildedCount", gildCount + 1);
        result.m_41784_().m_128405_("GildingXpCost", gildingXpCost);

        resultSlots.m_6836_(0, result);
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(access, player, DurabilityModBlocks.GILDING_TABLE.get());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack clicked = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            clicked = stack.m_41777_();

            // A stack in the result slot moves into player slots 3–38 with the reverse flag set,
            // and m_40234_ receives the stack both after and before the move.
            if (index == 2) {
                if (!this.m_38903_(stack, 3, 39, true)) {
                    return ItemStack.f_41583_;
                }
                slot.m_40234_(stack, clicked);
            } else if (index >= 3) {
                // A player stack that passes m_41793_ goes to input 0 if that slot is empty, and
                // an Items.f_42417_ stack goes to input 1 if that slot is empty; any other stack
                // moves between the main inventory (3–29) and the hotbar (30–38).
                if (stack.m_41793_() && !this.f_38839_.get(0).m_6657_()) {
                    if (!this.m_38903_(stack, 0, 1, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (stack.m_150930_(Items.f_42417_) && !this.f_38839_.get(1).m_6657_()) {
                    if (!this.m_38903_(stack, 1, 2, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (index < 30) {
                    if (!this.m_38903_(stack, 30, 39, false)) {
                        return ItemStack.f_41583_;
                    }
                } else {
                    if (!this.m_38903_(stack, 3, 30, false)) {
                        return ItemStack.f_41583_;
                    }
                }
            } else {
                // A stack in either input slot moves back to any player slot from 3 to 38.
                if (!this.m_38903_(stack, 3, 39, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // If the count has not changed, nothing moved, so the method returns the empty stack.
            if (stack.m_41613_() == clicked.m_41613_()) {
                return ItemStack.f_41583_;
            }

            // For the result slot this charges the cost and uses up the inputs, the same as taking
            // the result by hand.
            slot.m_142406_(player, stack);
        }
        return clicked;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.m_150411_(player, inputSlots);
    }
}
