/*
 * Runs a three-slot enchanting station. Slot 0 holds the item, slot 1 holds fuel from the
 * enchanting-fuels tag, and slot 2 holds either an enchanted book (the f_42690_ item, read through
 * EnchantedBookItem) or one of two other listed items. Any change to those slots calls m_6199_. It
 * derives three costs from nearby block power and rolls one option list per cost. A roll is either
 * normal or forced toward one enchantment picked from the book. The list is stored in
 * normalOptions or influencedOptions and sent to each player viewing this menu. m_6366_ either
 * spends a carried f_151049_ stack to reroll one slot, or checks fuel, cost and level and applies
 * that slot's stored list. All rolls share one generator that is reseeded before use, so results
 * follow from enchantmentSeed, slot and call order.
 */
package net.mcreator.durability;

import java.util.List;

import net.minecraft.Util;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EnchantmentTableBlock;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.PacketDistributor;

public class CustomEnchantmentMenu extends AbstractContainerMenu {
    /** Slot 0 = item to enchant, 1 = fuel, 2 = book or special item. */
    private final Container enchantSlots = new SimpleContainer(3) {
        // Calling super and then the menu's m_6199_ makes every change to the three station slots
        // recompute offers. This includes the explicit m_6596_ call after enchanting.
        @Override
        public void m_6596_() {
            super.m_6596_();
            CustomEnchantmentMenu.this.m_6199_(this);
        }
    };
    private final ContainerLevelAccess access;
    /**
     * Shared by every roll helper and reseeded before each roll. Draws made between reseeds (book
     * pick, clue pick, book trimming) depend on exactly how many earlier draws happened, so
     * reordering calls changes the outcomes.
     */
    private final RandomSource random = RandomSource.m_216327_();
    /**
     * Synced to the client as a data slot. It starts from the player's m_36322_ and is reset from
     * it after each successful enchant, so offers change only after an enchant or a reroll.
     */
    private final DataSlot enchantmentSeed = DataSlot.m_39401_();
    /**
     * Chosen in m_6199_ from the slot 2 book's enchantments that apply to the slot 0 item. When
     * non-null, the initial rolls and rerolls for every slot use buildInfluencedRoll.
     */
    private EnchantmentInstance chosenBookEnchant = null;
    /**
     * Index i is the cost for button i. 0 means the option is unavailable, and -1 in the clue
     * arrays means no clue is shown.
     */
    public final int[] costs = new int[3];
    public final int[] enchantClue = new int[]{-1, -1, -1};
    public final int[] levelClue = new int[]{-1, -1, -1};
    // Present options per slot (normal and influenced). Used to redraw after rerolls.
    private List<EnchantmentInstance>[] influencedOptions = new List[3];
    private List<EnchantmentInstance>[] normalOptions = new List[3];

    public CustomEnchantmentMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, ContainerLevelAccess.f_39287_);
    }

    public CustomEnchantmentMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        // The access is built from the player's level and a value read from the buffer, so whoever
        // opens the menu must write that value first.
        this(id, inv, ContainerLevelAccess.m_39289_(inv.f_35978_.m_9236_(), buf.m_130135_()));
    }

    public CustomEnchantmentMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(DurabilityModMenuTypes.CUSTOM_ENCHANTMENT.get(), containerId);
        this.access = access;
        // Slot 0 accepts any stack and overrides m_6641_ to 1. Whether an item actually gets
        // offers is decided in m_6199_.
        this.m_38897_(new Slot(enchantSlots, 0, 15, 41) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return true;
            }

            public int m_6641_() {
                return 1;
            }
        });
        this.m_38897_(new Slot(this.enchantSlots, 1, 35, 41) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_204117_(Tags.Items.ENCHANTING_FUELS);
            }
        });
        // Only three items are accepted here, and m_6641_ is 1 like slot 0. Shift-click routes
        // only f_42690_ into this slot.
        this.m_38897_(new Slot(this.enchantSlots, 2, 25, 61) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_150930_(Items.f_42690_) || stack.m_150930_(Items.f_42517_) || stack.m_150930_(Items.f_220224_);
            }

            public int m_6641_() {
                return 1;
            }
        });
        // Because the station slots are added first, menu indices 0-2 are the station, 3-29 are
        // inventory indices 9-35, and 30-38 are the hotbar (inventory 0-8). m_7648_ depends on
        // these ranges. Example: i=1, j=0 gives inventory index 18, drawn at (8,102), as menu
        // index 12.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int k = 0; k < 9; ++k) {
            this.m_38897_(new Slot(playerInventory, k, 8 + k * 18, 142));
        }
        // Ten data slots are registered in this order: three costs, the seed, three enchantment
        // clues, three level clues. The client matches values by this order.
        this.m_38895_(DataSlot.m_39406_(this.costs, 0));
        this.m_38895_(DataSlot.m_39406_(this.costs, 1));
        this.m_38895_(DataSlot.m_39406_(this.costs, 2));
        this.m_38895_(this.enchantmentSeed).m_6422_(playerInventory.f_35978_.m_36322_());
        this.m_38895_(DataSlot.m_39406_(this.enchantClue, 0));
        this.m_38895_(DataSlot.m_39406_(this.enchantClue, 1));
        this.m_38895_(DataSlot.m_39406_(this.enchantClue, 2));
        this.m_38895_(DataSlot.m_39406_(this.levelClue, 0));
        this.m_38895_(DataSlot.m_39406_(this.levelClue, 1));
        this.m_38895_(DataSlot.m_39406_(this.levelClue, 2));
    }

    /**
     * Recomputes costs, clues and option lists for all three buttons from the current station
     * contents. It is reached through the container override and called directly after an enchant.
     */
    public void m_6199_(Container container) {
        if (container == this.enchantSlots) {
            ItemStack itemstack = container.m_8020_(0);
            ItemStack bookstack = container.m_8020_(2);
            // Only an enchantable item in slot 0 produces offers. Anything else zeroes all costs
            // and clears the clues and option lists.
            if (!itemstack.m_41619_() && itemstack.m_41792_()) {
                this.access.m_39292_((level, pos) -> {
                    // Adds getEnchantPowerBonus for each offset in f_207902_ that passes
                    // m_207909_. The sum is truncated to int when passed to the cost and event
                    // calls.
                    float bookshelfPower = 0.0f;
                    for (BlockPos blockpos : EnchantmentTableBlock.f_207902_) {
                        if (!EnchantmentTableBlock.m_207909_(level, pos, blockpos))
                            continue;
                        bookshelfPower += level.m_8055_(pos.m_121955_(blockpos)).getEnchantPowerBonus(level, pos.m_121955_(blockpos));
                    }
                    // Reseeding here makes the book pick and the cost sequence repeatable for the
                    // same seed and slot contents.
                    this.random.m_188584_((long)this.enchantmentSeed.m_6501_());
                    this.chosenBookEnchant = null;
                    // The pick is uniform among the book's enchantments that m_6081_ accepts for
                    // the slot 0 item. If none qualify, chosenBookEnchant stays null and normal
                    // rolls are used.
                    if (!bookstack.m_41619_() && bookstack.m_150930_(Items.f_42690_)) {
                        var enchantMap = EnchantmentHelper.m_44882_(EnchantedBookItem.m_41163_(bookstack));
                        List<EnchantmentInstance> all = enchantMap.entrySet().stream()
                                .map(entry -> new EnchantmentInstance(entry.getKey(), entry.getValue().intValue()))
                                .filter(e -> e.f_44947_.m_6081_(itemstack)).toList();
                        if (!all.isEmpty()) {
                            this.chosenBookEnchant = all.get(this.random.m_188503_(all.size()));
                        }
                    }
                    for (int i = 0; i < 3; ++i) {
                        // Each cost must be at least i+1 or it is zeroed. For example, a rolled 1
                        // for button index 1 becomes 0. The Forge event may then replace the
                        // value, and a non-positive final cost clears both lists for that button.
                        this.costs[i] = EnchantmentHelper.m_220287_(this.random, i, (int)bookshelfPower, itemstack);
                        this.enchantClue[i] = -1;
                        this.levelClue[i] = -1;
                        if (this.costs[i] < i + 1) {
                            this.costs[i] = 0;
                        }
                        this.costs[i] = ForgeEventFactory.onEnchantmentLevelSet(level, pos, i, (int)bookshelfPower, itemstack, this.costs[i]);
                        if (this.costs[i] <= 0) {
                            influencedOptions[i] = normalOptions[i] = null;
                            continue;
                        }
                        List<EnchantmentInstance> list;
                        // buildInfluencedRoll and getEnchantmentList reseed the shared generator,
                        // so the clue pick below draws from the reseeded stream.
                        if (this.chosenBookEnchant != null) {
                            // Precompute influenced options; do not compute normal options in this path
                            list = this.buildInfluencedRoll(itemstack, i, this.costs[i], null);
                            influencedOptions[i] = list;
                            normalOptions[i] = null;
                        } else {
                            list = this.getEnchantmentList(itemstack, i, this.costs[i], null);
                            normalOptions[i] = list;
                            influencedOptions[i] = null;
                        }
                        // An empty list stays stored but leaves both clues at -1.
                        if (list == null || list.isEmpty()) continue;
                        EnchantmentInstance displayed = list.get(this.random.m_188503_(list.size()));
                        // The clue is the registry id (m_7447_) and level of one uniformly chosen
                        // entry, not necessarily the first.
                        this.enchantClue[i] = BuiltInRegistries.f_256876_.m_7447_(displayed.f_44947_);
                        this.levelClue[i] = displayed.f_44948_;
                    }
                    this.m_38946_();
                    // Push each slot's option list to the players viewing this menu
                    if (level.m_7654_() != null) {
                        for (ServerPlayer sp : level.m_7654_().m_6846_().m_11314_()) {
                            if (sp.f_36096_ != this) continue;
                            for (int slot = 0; slot < 3; slot++) {
                                List<EnchantmentInstance> toSync = (influencedOptions[slot] != null) ? influencedOptions[slot] : normalOptions[slot];
                                if (toSync == null) continue;
                                DisguiseNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                                        new SyncOptionEnchantmentsPacket(this.f_38840_, slot, toSync));
                            }
                        }
                    }
                });
            } else {
                // A missing or non-enchantable slot 0 item disables all three buttons.
                for (int i = 0; i < 3; ++i) {
                    this.costs[i] = 0;
                    influencedOptions[i] = normalOptions[i] = null;
                    this.enchantClue[i] = -1;
                    this.levelClue[i] = -1;
                }
            }
        }
    }

    /**
     * Handles buttons 0-2; other ids are logged and rejected. A carried f_151049_ stack turns the
     * press into a reroll of that button's list. Otherwise it enchants using the stored list.
     */
    public boolean m_6366_(Player player, int buttonId) {
        if (buttonId >= 0 && buttonId < this.costs.length) {
            ItemStack itemToEnchant = this.enchantSlots.m_8020_(0);
            ItemStack fuelStack = this.enchantSlots.m_8020_(1);
            ItemStack specialStack = this.enchantSlots.m_8020_(2);
            ItemStack carried = player.f_36096_.m_142621_();
            int cost = this.costs[buttonId];
            int lapisCost = buttonId + 1;
            // With f_220224_ in slot 2, the level requirement is halved with integer division and
            // floored at 1. Cost 7 needs 3 and cost 1 needs 1. The cost itself is not changed.
            int requiredLevel = cost;
            if (!specialStack.m_41619_() && specialStack.m_150930_(Items.f_220224_)) {
                requiredLevel = Math.max(1, requiredLevel / 2);
            }
            // The reroll path returns before the fuel, cost and level checks and does not touch
            // costs.
            if (!carried.m_41619_() && carried.m_150930_(Items.f_151049_)) {
                // Count the enchantments in this slot's option list
                List<EnchantmentInstance> current = (influencedOptions[buttonId] != null) ? influencedOptions[buttonId] : normalOptions[buttonId];
                // A list of 3 enchantments costs 3 from the carried stack. A missing or empty list
                // costs 1. If the carried count is too low, nothing is consumed and the press is
                // rejected.
                int shardCost = (current == null || current.isEmpty()) ? 1 : current.size();
                if (carried.m_41613_() < shardCost) {
                    return false;
                }
                carried.m_41774_(shardCost);
                this.access.m_39292_((level, pos) -> {
                    // The seed and buttonId are added in int arithmetic to one draw from the
                    // level's generator. Passing the result as overrideSeed makes the helpers use
                    // it directly instead of deriving their usual seed.
                    int rerollSeed = this.enchantmentSeed.m_6501_() + buttonId + level.f_46441_.m_188502_();
                    // Regenerate and persist the new roll for this slot
                        List<EnchantmentInstance> newList;
                        // The mode follows chosenBookEnchant from the last recompute, and the roll
                        // uses the cost captured before the callback.
                        if (this.chosenBookEnchant != null) {
                            newList = this.buildInfluencedRoll(itemToEnchant, buttonId, cost, rerollSeed);
                            influencedOptions[buttonId] = newList;
                            normalOptions[buttonId] = null;
                        } else {
                            newList = this.getEnchantmentList(itemToEnchant, buttonId, cost, rerollSeed);
                            normalOptions[buttonId] = newList;
                            influencedOptions[buttonId] = null;
                        }
                    if (newList != null && !newList.isEmpty()) {
                        EnchantmentInstance displayed = newList.get(this.random.m_188503_(newList.size()));
                        this.enchantClue[buttonId] = BuiltInRegistries.f_256876_.m_7447_(displayed.f_44947_);
                        this.levelClue[buttonId] = displayed.f_44948_;
                    } else {
                        this.enchantClue[buttonId] = -1;
                        this.levelClue[buttonId] = -1;
                    }
                    // Unlike m_6199_, only the rerolled button's list is sent.
                    this.m_38946_();
                    // Push only this slot's roll to the menu viewer
                    if (level.m_7654_() != null) {
                        for (ServerPlayer sp : level.m_7654_().m_6846_().m_11314_()) {
                            if (sp.f_36096_ != this) continue;
                                DisguiseNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                                    new SyncOptionEnchantmentsPacket(this.f_38840_, buttonId, newList));
                        }
                    }
                    // The pitch is 0.9 plus up to 0.2 from the level's generator, so it falls
                    // between 0.9 and 1.1.
                    level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 1.0F, 0.9F + level.f_46441_.m_188501_() * 0.2F);
                });
                return true;
            }
            // When the player's m_150110_().f_35937_ flag is set, the fuel and level checks here
            // are skipped and no fuel is consumed later.
            if ((fuelStack.m_41619_() || fuelStack.m_41613_() < lapisCost) && !player.m_150110_().f_35937_) {
                return false;
            }
            if (cost <= 0 || itemToEnchant.m_41619_()) {
                return false;
            }
            if (player.f_36078_ < requiredLevel && !player.m_150110_().f_35937_) {
                return false;
            }
            this.access.m_39292_((level, pos) -> {
                ItemStack resultStack = itemToEnchant;
                List<EnchantmentInstance> enchantments;
                // The influenced list is used only while slot 2 is non-empty. Otherwise the normal
                // list is used, and if neither exists a fresh normal roll is made from
                // enchantmentSeed plus buttonId.
                if (!this.enchantSlots.m_8020_(2).m_41619_() && influencedOptions[buttonId] != null) {
                    enchantments = influencedOptions[buttonId];
                } else if (normalOptions[buttonId] != null) {
                    enchantments = normalOptions[buttonId];
                } else {
                    enchantments = this.getEnchantmentList(itemToEnchant, buttonId, cost, null);
                }
                // An empty list does nothing, yet the press still returns true.
                if (!enchantments.isEmpty()) {
                    player.m_7408_(itemToEnchant, lapisCost);
                    // An f_42517_ item is swapped for a new f_42690_ stack that copies its tag
                    // (m_6426_). Enchantments are then added through EnchantedBookItem.m_41153_
                    // rather than m_41663_.
                    boolean isBook = itemToEnchant.m_150930_(Items.f_42517_);
                    if (isBook) {
                        resultStack = new ItemStack(Items.f_42690_);
                        CompoundTag compoundtag = itemToEnchant.m_41783_();
                        if (compoundtag != null) {
                            resultStack.m_41751_(compoundtag.m_6426_());
                        }
                        this.enchantSlots.m_6836_(0, resultStack);
                    }
                    for (EnchantmentInstance enchantmentinstance : enchantments) {
                        if (isBook) {
                            EnchantedBookItem.m_41153_(resultStack, enchantmentinstance);
                            continue;
                        }
                        resultStack.m_41663_(enchantmentinstance.f_44947_, enchantmentinstance.f_44948_);
                    }
                    // Fuel drops by lapisCost and f_220224_ by one per enchant. An enchanted book
                    // in slot 2 is not consumed. Emptied slots are set to ItemStack.f_41583_.
                    if (!player.m_150110_().f_35937_) {
                        fuelStack.m_41774_(lapisCost);
                        if (fuelStack.m_41619_()) {
                            this.enchantSlots.m_6836_(1, ItemStack.f_41583_);
                        }
                        if (specialStack.m_150930_(Items.f_220224_)) {
                            specialStack.m_41774_(1);
                            if (specialStack.m_41619_()) {
                                this.enchantSlots.m_6836_(2, ItemStack.f_41583_);
                            }
                        }
                    }
                    player.m_36220_(Stats.f_12964_);
                    if (player instanceof ServerPlayer) {
                        ServerPlayer serverplayer = (ServerPlayer)player;
                        CriteriaTriggers.f_10575_.m_27668_(serverplayer, resultStack, lapisCost);
                    }
                    // The seed must be renewed before the explicit m_6199_ so the new offers use
                    // it. The recompute triggered by m_6596_ just before still sees the old seed.
                    this.enchantSlots.m_6596_();
                    this.enchantmentSeed.m_6422_(player.m_36322_());
                    this.m_6199_(this.enchantSlots);
                    level.m_5594_(null, pos, SoundEvents.f_11887_, SoundSource.BLOCKS, 1.0F, level.f_46441_.m_188501_() * 0.1F + 0.9F);
                }
            });
            return true;
        }
        Util.m_143785_(player.m_7755_() + " pressed invalid button id: " + buttonId);
        return false;
    }

    /**
     * Writes the same list into both arrays, so on the client either getter returns the synced
     * list whatever the mode. An out-of-range slot is ignored.
     */
    public void setClientOptionEnchantments(int slot, List<EnchantmentInstance> list) {
        // Mirror the server-provided option list for this slot.
        if (slot >= 0 && slot < normalOptions.length) normalOptions[slot] = list;
        if (slot >= 0 && slot < influencedOptions.length) influencedOptions[slot] = list;
    }

    /**
     * Reseeds with enchantmentSeed + slot + 1337, so repeated calls with the same inputs give the
     * same list.
     */
    private List<EnchantmentInstance> rollExtraVanilla(ItemStack stack, int slot, int level) {
        this.random.m_188584_((long)(this.enchantmentSeed.m_6501_() + slot + 1337));
        return EnchantmentHelper.m_220297_(this.random, stack, level, false);
    }

    /**
     * Returns base unchanged when slot 2 holds no f_42690_ book or the book has no enchantments.
     * Otherwise it appends one uniformly picked book enchantment, without an applicability check,
     * to base in place, so base must be mutable.
     */
    private List<EnchantmentInstance> addBookInfluence(List<EnchantmentInstance> base, ItemStack bookstack, int slot, int level) {
        if (bookstack.m_41619_() || !bookstack.m_150930_(Items.f_42690_)) return base;
        var enchantMap = EnchantmentHelper.m_44882_(EnchantedBookItem.m_41163_(bookstack));
        List<EnchantmentInstance> all = enchantMap.entrySet().stream()
                .map(entry -> new EnchantmentInstance(entry.getKey(), entry.getValue().intValue()))
                .toList();
        if (all.isEmpty()) return base;
        EnchantmentInstance forced = all.get(this.random.m_188503_(all.size()));
        // Integer division runs before the multiply. With a max level of 3, level 25 gives 0 then
        // 1, level 30 gives 3, and level 60 gives 6, which is capped to 3.
        int scaledLevel = Math.max(1, level / 30 * forced.f_44947_.m_6586_());
        if (scaledLevel <= 0) scaledLevel = 1;
        scaledLevel = Math.min(forced.f_44947_.m_6586_(), scaledLevel);
        base.add(new EnchantmentInstance(forced.f_44947_, scaledLevel));
        return base;
    }

    /**
     * Without an override, the seed is enchantmentSeed + slot + 1337 plus the chosen enchantment's
     * registry id, so the same slot rolls differently for different book picks. Callers only reach
     * this with chosenBookEnchant set.
     */
    private List<EnchantmentInstance> buildInfluencedRoll(ItemStack stack, int slot, int level, Integer overrideSeed) {
        long seed = overrideSeed != null ? (long)overrideSeed.intValue() : (this.enchantmentSeed.m_6501_() + slot + 1337) + BuiltInRegistries.f_256876_.m_7447_(this.chosenBookEnchant.f_44947_);
        this.random.m_188584_(seed);
        List<EnchantmentInstance> base = EnchantmentHelper.m_220297_(this.random, stack, level, false);
        if (this.chosenBookEnchant == null) return base;
        // The forced level scales with the cost over 30 and is clamped to 1..max. Level 20 with
        // max 3 gives 2.0, so 2. Level 25 with max 5 gives 4.17, so 5. Level 1 with max 1 gives 1.
        int needed = (int)Math.ceil((double)level / 30.0 * (double)this.chosenBookEnchant.f_44947_.m_6586_());
        needed = Math.max(1, Math.min(this.chosenBookEnchant.f_44947_.m_6586_(), needed));
        boolean found = false;
        // If the roll already has the same enchantment object (compared with ==), its level is
        // raised to at least needed and stays in place. Otherwise the forced enchantment is
        // appended at the end.
        for (int i = 0; i < base.size(); ++i) {
            EnchantmentInstance inst = base.get(i);
            if (inst.f_44947_ == this.chosenBookEnchant.f_44947_) {
                base.set(i, new EnchantmentInstance(inst.f_44947_, Math.max(inst.f_44948_, needed)));
                found = true;
                break;
            }
        }
        if (!found) base.add(new EnchantmentInstance(this.chosenBookEnchant.f_44947_, needed));
        return base;
    }

    private List<EnchantmentInstance> getEnchantmentList(ItemStack stack, int slot, int power, Integer overrideSeed) {
        // Normal rolls seed with enchantmentSeed + slot, so each button gets a distinct but
        // repeatable roll until the seed changes.
        long seed = overrideSeed != null ? (long)overrideSeed.intValue() : (long)(this.enchantmentSeed.m_6501_() + slot);
        this.random.m_188584_(seed);
        List<EnchantmentInstance> list = EnchantmentHelper.m_220297_(this.random, stack, power, false);
        // Books drop one random enchantment when more than one was rolled.
        if (stack.m_150930_(Items.f_42517_) && list.size() > 1) {
            list.remove(this.random.m_188503_(list.size()));
        }
        return list;
    }

    public int getFuelCount() {
        ItemStack stack = this.enchantSlots.m_8020_(1);
        // Returns 0 for an empty fuel slot, otherwise the stack count.
        return stack.m_41619_() ? 0 : stack.m_41613_();
    }

    public int getEnchantmentSeed() {
        return this.enchantmentSeed.m_6501_();
    }

    public void m_6877_(Player player) {
        super.m_6877_(player);
        // The container is handed to m_150411_ only when the access runs its callback.
        this.access.m_39292_((level, pos) -> this.m_150411_(player, this.enchantSlots));
    }

    public boolean m_6875_(Player player) {
        // Delegates to m_38889_ with this menu's access and Blocks.f_50201_.
        return m_38889_(this.access, player, Blocks.f_50201_);
    }

    // Expose current option enchantments for a slot depending on influence mode
    public List<EnchantmentInstance> getOptionEnchantments(int slot, boolean influenced) {
        // On the client both arrays hold the same synced list, so the flag matters mainly on the
        // server.
        return influenced ? getInfluencedOptionEnchantments(slot) : getNormalOptionEnchantments(slot);
    }

    public List<EnchantmentInstance> getNormalOptionEnchantments(int slot) {
        // Returns null for an out-of-range slot or a button with no current offer.
        if (slot >= 0 && slot < normalOptions.length) return normalOptions[slot];
        return null;
    }

    public List<EnchantmentInstance> getInfluencedOptionEnchantments(int slot) {
        if (slot >= 0 && slot < influencedOptions.length) return influencedOptions[slot];
        return null;
    }

    /**
     * Shift-moves the stack at index and returns a copy of the original, or ItemStack.f_41583_ to
     * stop. Station stacks go to 3-38, last slot first. Inventory stacks go to slot 1 if
     * fuel-tagged, slot 2 if f_42690_, and otherwise slot 0, which accepts any stack.
     */
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemstack = slotStack.m_41777_();
            if (index == 0 || index == 1 || index == 2) {
                if (!this.m_38903_(slotStack, 3, 39, true)) {
                    return ItemStack.f_41583_;
                }
            } else if (slotStack.m_204117_(Tags.Items.ENCHANTING_FUELS)) {
                if (!this.m_38903_(slotStack, 1, 2, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (slotStack.m_150930_(Items.f_42690_)) {
                if (!this.m_38903_(slotStack, 2, 3, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.f_38839_.get(0).m_5857_(slotStack)) {
                if (!this.m_38903_(slotStack, 0, 1, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (index < 30) {
                if (!this.m_38903_(slotStack, 30, 39, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (index < 39 && !this.m_38903_(slotStack, 3, 30, false)) {
                return ItemStack.f_41583_;
            }
            // An emptied source slot gets f_41583_ through m_269060_, while a partly moved one
            // gets m_6654_.
            if (slotStack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            // If nothing moved, the result is f_41583_. Otherwise m_142406_ runs with the
            // remaining stack and the pre-move copy is returned.
            if (slotStack.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }
            slot.m_142406_(player, slotStack);
        }
        return itemstack;
    }
}
