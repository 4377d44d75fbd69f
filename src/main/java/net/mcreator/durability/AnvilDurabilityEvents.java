/*
 * Extends Forge game events for anvils, wandering trader offers, readouts for held items, breaking
 * tools and tooltips. The anvil handler edits a copy of the left stack through a chain of checks
 * keyed on the right-hand item. Most branches set output, cost and material cost and return, but
 * the diamond, player-head, soulbound and reset branches let later checks run on the same tag. The
 * diamond branch and the break handler share a SpecialDurability counter in the stack's tag: the
 * anvil adds to it and each break spends one point. The tooltip handler reads that counter and the
 * Soulbound flag the anvil writes.
 */
package net.mcreator.durability;

import com.mojang.authlib.GameProfile;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge game bus, so each static handler below receives in-game events rather
 * than mod-loading events.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AnvilDurabilityEvents {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        // The left slot holds the item being worked on and the right slot holds the ingredient
        // that picks the branch.
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        String newName = event.getName(); // Получаем название из поля ввода
        // Every branch edits this copy, so the left slot's own stack is unchanged until the result
        // is taken.
        ItemStack output = left.m_41777_();
        // One tag object is shared by all branches, so a branch that does not return leaves its
        // edits in place for later branches' output.
        CompoundTag tag = output.m_41784_();

        // --- Netherite Scrap on tools/armor with durability ---
        if (right.m_150930_(Items.f_42419_) && left.m_41763_() &&
            !left.m_204117_(ItemTags.create(new ResourceLocation("durability", "netherite_tools")))) {
            // Damage 0 restores the item fully in one step, and cost 0 with material cost 1 uses
            // up one scrap and no levels.
            output.m_41721_(0);
            event.setOutput(output);
            event.setCost(0);
            event.setMaterialCost(1);
            return;
        }

        // --- Quarter repair ---
        if (right.m_150930_(Items.f_42542_) && left.m_41763_()) {
            int maxDurability = left.m_41776_();
            // Integer division rounds down, so a 250-max item gets 62 per use: damage 200 becomes
            // 138.
            int repair = maxDurability / 4; // Repair 25% of max durability per item
            // The clamp keeps damage at zero or above, so damage 40 minus 62 gives 0, not -22.
            int newDamage = Math.max(0, left.m_41773_() - repair);
            output.m_41721_(newDamage);
            event.setOutput(output);
            event.setCost(0);
            event.setMaterialCost(1);
            return;
        }

        // --- Diamond buffer ---
        if (right.m_150930_(Items.f_42415_) && left.m_41763_() && 
            !left.m_204117_(ItemTags.create(new ResourceLocation("durability", "diamond_tools")))) {
            // A missing key reads as 0, so the first diamond stores 32 and a second one 64.
            int stored = tag.m_128451_("SpecialDurability");
            tag.m_128405_("SpecialDurability", stored + 32);
            output.m_41751_(tag);
            event.setOutput(output);
            // There is no return here, so the later checks still run and may change the output or
            // cost.
            event.setCost(1);
            event.setMaterialCost(1);
        }

        // --- Rename Player Head to any username ---
        if (left.m_41720_() == Items.f_42680_ && newName != null && !newName.isEmpty()) {
            // The profile carries only the typed name and a null id.
            GameProfile profile = new GameProfile(null, newName); // Создаем профиль только с ником
            // The owner is written by name at once; the lookup answers later and fills in the rest.
            tag.m_128365_("SkullOwner", NbtUtils.m_129230_(new CompoundTag(), profile));
            // The callback writes into the same tag the output stack holds, so a non-null profile
            // replaces the name-only owner; a null result keeps the name-only entry.
            SkullBlockEntity.m_155738_(profile, completeProfile -> {
                if (completeProfile != null) {
                    CompoundTag ownerTag = new CompoundTag();
                    NbtUtils.m_129230_(ownerTag, completeProfile);
                    tag.m_128365_("SkullOwner", ownerTag);
                    event.setOutput(output);
                }
            });
            // Временная визуальная метка (основная часть происходит в CompleteProfile)
            event.setOutput(output);
            // No material cost is set and there is no return, so the checks below still run.
            event.setCost(0);
        }

        // --- Item Naming / Coloring ---
        // Dye any item name
        if (right.m_204117_(Tags.Items.DYES)) {
            // A null color skips this branch and lets the later checks run.
            DyeColor color = DyeColor.getColor(right);
            if (color != null) {
                int rgb = color.m_41071_(); // Use dye text color
                // The name is rebuilt from its plain string, so any earlier bold or italic is
                // dropped before the dye color is applied and italic is turned off.
                output.m_41714_(Component.m_237113_(output.m_41786_().getString()).m_130938_(s -> s.m_178520_(rgb).m_131155_(false)));
                event.setOutput(output);
                event.setCost(0);
                event.setMaterialCost(1);
                return;
            }
        }

        // Italic
        if (right.m_150930_(Items.f_42402_)) {
            // Copying the current name keeps its style, so italic is added on top of any bold or
            // color set earlier.
            output.m_41714_(output.m_41786_().m_6881_().m_130938_(s -> s.m_131155_(true)));
            event.setOutput(output);
            event.setCost(0);
            event.setMaterialCost(1);
            return;
        }

        // Bold
        if (right.m_150930_(Items.f_42532_)) {
            // Same as italic: the copied name keeps its style and gains bold.
            output.m_41714_(output.m_41786_().m_6881_().m_130938_(s -> s.m_131136_(true)));
            event.setOutput(output);
            event.setCost(0);
            event.setMaterialCost(1);
            return;
        }

        // Same pattern as italic and bold, setting a third style flag on the copied name.
        if (right.m_150930_(Items.f_42403_)) {
            output.m_41714_(output.m_41786_().m_6881_().m_130938_(s -> s.m_178524_(true)));
            event.setOutput(output);
            event.setCost(0);
            event.setMaterialCost(1);
            return;
        }

        // --- Hide Tooltip ---
        if (right.m_150930_(Items.f_42714_)) {
            // 127 is 1+2+4+8+16+32+64, so all seven low bits of HideFlags are set at once.
            tag.m_128405_("HideFlags", 127);
            output.m_41751_(tag);
            event.setOutput(output);
            event.setCost(1);
            event.setMaterialCost(1);
            return;
        }

        // --- Force Enchantment Glint ---
        if (right.m_150930_(Items.f_151049_)) {
            // Only a flag in the tag; the reset branch below is what removes it.
            tag.m_128379_("CustomGlint", true);
            output.m_41751_(tag);
            event.setOutput(output);
            event.setCost(0);
            event.setMaterialCost(1);
            return;
        }

        // --- Custom Lore Injector ---
        if (right.m_150930_(Items.f_42656_) && right.m_41788_()) {
            // The right item must carry a custom name. A new list replaces any existing lore with
            // that single line.
            ListTag lore = new ListTag();
            // The right item's name is stored as its serialized text, keeping its style.
            lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(right.m_41786_())));
            CompoundTag display = tag.m_128469_("display");
            display.m_128365_("Lore", lore);
            // The display compound is put back explicitly, since the one fetched may be new and
            // not yet attached to the tag.
            tag.m_128365_("display", display);
            output.m_41751_(tag);
            event.setOutput(output);
            event.setCost(0);
            event.setMaterialCost(1);
            return;
        }

        // --- Soulbound ---
        if (right.m_150930_(Items.f_220224_) && left.m_41613_() == 1) {
            tag.m_128379_("Soulbound", true);
            output.m_41751_(tag);
            event.setMaterialCost(1);
            event.setCost(5);
            event.setOutput(output);
        }

        // --- Reset Item Features ---
        if (right.m_150930_(Items.f_42696_)) {
            // Clears only the tooltip hiding, glint flag and lore; Soulbound, the diamond counter
            // and name styling stay.
            tag.m_128473_("HideFlags");
            tag.m_128473_("CustomGlint");
            CompoundTag display = tag.m_128469_("display");
            display.m_128473_("Lore");
            output.m_41751_(tag);
            event.setOutput(output);
            event.setCost(1);
            event.setMaterialCost(1);
        }

        // --- Free rename / material repair ---
        boolean isRename = right.m_41619_(); // Переименование
        boolean isRepairMaterial = !right.m_41619_() && left.m_41720_().m_6832_(left, right); // Ремонт материалом

        // Applies only when some output already exists, from vanilla or from a branch above.
        if ((isRename || isRepairMaterial) && !event.getOutput().m_41619_()) {
            event.setCost(0); // Дешевое взаимодействие
            event.setMaterialCost(event.getMaterialCost());
        }
    }

    @SubscribeEvent
    public static void onWandererTrades(WandererTradesEvent event) {
        // The filtered list is built once per event and captured by the listing below.
        var treasure = BuiltInRegistries.f_256876_.m_123024_()
                .filter(Enchantment::m_6591_)
                .toList();

        // With no matching enchantments the trade list is left as it is.
        if (treasure.isEmpty()) return;

        VillagerTrades.ItemListing treasureTrade = (trader, rand) -> {
            Enchantment ench = treasure.get(rand.m_188503_(treasure.size()));
            // Generate any level up to max level
            int level = 1 + rand.m_188503_(ench.m_6586_());
            ItemStack book = EnchantedBookItem.m_41161_(new EnchantmentInstance(ench, level));
            // Price is 3 plus 0 to 2, so 3 to 5 of the cost item.
            ItemStack cost = new ItemStack(Items.f_42616_, 3 + rand.m_188503_(3));
            // The offer has one use, gives 0 experience and uses a 0.05 price multiplier.
            return new MerchantOffer(cost, ItemStack.f_41583_, book, 1, 0, 0.05F);
        };

        var trades = event.getGenericTrades();
        // With six or more generic trades the sixth one is replaced; with fewer, the list grows by
        // one.
        if (trades.size() >= 6) {
            trades.set(5, treasureTrade);
        } else {
            trades.add(treasureTrade);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Runs once per tick, at the end phase, and skips the client copy of the world.
        if (event.phase != TickEvent.Phase.END || player.m_9236_().f_46443_) return;

        // Process item display for both hands
        var processItem = (Consumer<ItemStack>) stack -> {
            if (stack.m_41619_()) return;
            
            // Compass overlay with coordinates only
            if (stack.m_150930_(Items.f_42522_)) {
                CompoundTag tag = stack.m_41783_();
                if (tag != null && tag.m_128441_("LodestonePos")) {
                    CompoundTag posTag = tag.m_128469_("LodestonePos");
                    BlockPos lodestone = NbtUtils.m_129239_(posTag);

                    // With no dimension key recorded the lodestone is taken to be in the player's
                    // dimension.
                    boolean sameDim = true;
                    if (tag.m_128441_("LodestoneDimension")) {
                        // A dimension string that fails to parse gives null and is treated as
                        // another dimension.
                        ResourceLocation lodestoneDim = ResourceLocation.m_135820_(tag.m_128461_("LodestoneDimension"));
                        sameDim = lodestoneDim != null && lodestoneDim.equals(player.m_9236_().m_46472_().m_135782_());
                    }

                    if (sameDim) {
                        // Offsets are player minus lodestone: a player at x 105.6 and a lodestone
                        // at 100 gives 6.
                        int dx = (int) Math.round(player.m_20185_() - lodestone.m_123341_());
                        int dz = (int) Math.round(player.m_20189_() - lodestone.m_123343_());
                        player.m_5661_(
                            Component.m_237113_("From Lodestone: X: " + dx + "  Z: " + dz)
                                     .m_130940_(ChatFormatting.AQUA),
                            true
                        );
                    } else {
                        player.m_5661_(
                            Component.m_237113_("Lodestone in another dimension").m_130940_(ChatFormatting.RED),
                            true
                        );
                    }
                } else {
                    // Regular Compass coordinates
                    int x = (int) Math.floor(player.m_20185_());
                    int z = (int) Math.floor(player.m_20189_());
                    player.m_5661_(
                        Component.m_237113_("X: " + x + "  Z: " + z)
                                 .m_130940_(ChatFormatting.YELLOW),
                        true
                    );
                }
            // Clock
            } else if (stack.m_150930_(Items.f_42524_)) {
                long dayTime = player.m_9236_().m_46468_() % 24000;
                // Day tick 0 is 06:00, so 6 hours are added: 18000 becomes (18+6)%24 = 00:00.
                int hours = (int) ((dayTime / 1000 + 6) % 24);
                // Each hour is 1000 ticks; 13500 gives 500*60/1000 = 30, so 19:30, and the cast
                // drops fractions, so 999 gives 59.
                int minutes = (int) ((dayTime % 1000) * 60 / 1000.0);
                String timeStr = String.format("%02d:%02d", hours, minutes);
                player.m_5661_(
                    Component.m_237113_("Time: " + timeStr)
                             .m_130940_(ChatFormatting.YELLOW),
                    true
                );
            } else if (stack.m_150930_(Items.f_151059_) && player.m_6117_()) {
                // The ray reaches up to 256 blocks; a miss or an entity hit shows nothing.
                HitResult hit = player.m_19907_(256.0D, 0.0F, false);
                if (hit.m_6662_() == HitResult.Type.BLOCK) {
                    BlockHitResult bhr = (BlockHitResult) hit;
                    BlockPos pos = bhr.m_82425_();
                    BlockState state = player.m_9236_().m_8055_(pos);
                    // Distance is taken to the block's center, adding 0.5 on each axis; the cast
                    // truncates, so 12.9 shows as 12.
                    double dist = Math.sqrt(player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5));

                    String name = state.m_60734_().m_49954_().getString();
                    player.m_5661_(
                        Component.m_237113_(name + " (" + (int) dist + "m)")
                                 .m_130940_(ChatFormatting.YELLOW),
                        true
                    );
                }
            } else if (stack.m_150930_(Items.f_220211_)) {
                player.m_219759_().ifPresent(deathPos -> {
                    // A death point in another dimension shows nothing.
                    if (deathPos.m_122640_() == player.m_9236_().m_46472_()) {
                        BlockPos pos = deathPos.m_122646_();
                        int dx = (int) Math.round(player.m_20185_() - pos.m_123341_());
                        int dz = (int) Math.round(player.m_20189_() - pos.m_123343_());

                        player.m_5661_(
                            Component.m_237113_("From death: X: " + dx + "  Z: " + dz)
                                     .m_130940_(ChatFormatting.YELLOW),
                            true
                        );
                    }
                });
            }
        };
        
        // Main hand first, then off hand.
        processItem.accept(player.m_21205_());
        processItem.accept(player.m_21206_());
    }

    @SubscribeEvent
    public static void onItemBreak(PlayerDestroyItemEvent event) {
        ItemStack stack = event.getOriginal();
        if (!stack.m_41763_()) return;

        CompoundTag tag = stack.m_41784_();
        int specialDurability = tag.m_128451_("SpecialDurability");

        // The buffer is spent one point per break. The replacement is given max minus 1 damage, so
        // a 250-max item comes back at 249 in the hand it broke in. With 32 per diamond, one
        // diamond covers 32 breaks.
        if (specialDurability > 0) {
            tag.m_128405_("SpecialDurability", specialDurability - 1);
            ItemStack repaired = stack.m_41777_();
            repaired.m_41721_(stack.m_41776_() - 1);
            repaired.m_41751_(tag);
            // The copy with the lowered counter replaces the broken stack in the hand the event
            // names.
            event.getEntity().m_21008_(event.getHand(), repaired);
        }
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // The tag check comes first, so reading Soulbound never meets a missing tag.
        if (stack.m_41782_() && stack.m_41783_().m_128471_("Soulbound")) {
            event.getToolTip().add(Component.m_237113_("Soulbound").m_130940_(ChatFormatting.AQUA));
        }
        if (stack.m_41763_()) {
            // Only damageable items show the counter, and only when it is above zero.
            int buffer = stack.m_41784_().m_128451_("SpecialDurability");
            if (buffer > 0) {
                event.getToolTip().add(Component.m_237113_("Diamond Durability: " + buffer).m_130940_(ChatFormatting.AQUA));
            }
        }
    }
}
