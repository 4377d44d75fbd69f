/*
 * Exercises the mod's world-side behaviour: wandering trader listings, action-bar readouts for
 * held items, container locking, and grindstone and smithing results. For readouts, holding moves
 * the player and sets the held item, then bar clears the recorded messages and ticks the level
 * once, so each check sees only what that tick sent. Menu tests fill the first slots and pick up
 * the result slot through take, then inspect what remains in the inputs. TestHost.use does not
 * clear actionBarMessages, so messages from block use pile up until bar runs.
 */
package net.mcreator.durability;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.npc.VillagerTrades.WANDERER_GENERIC;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.WandererTradesEvent;
import org.junit.jupiter.api.Test;

class WorldEventsTest {
	/** Ticks the level once; the one action-bar text the player got (null: none). */
	private static String bar(ServerPlayer p) {
		p.actionBarMessages.clear();
		// The supplier always answers true, so the tick is never cut short.
		p.serverLevel().tick(() -> true);
		// More than one message in one tick fails the test, so each item may send at most one
		// readout.
		assertTrue(p.actionBarMessages.size() <= 1);
		return p.actionBarMessages.isEmpty() ? null : p.actionBarMessages.get(0).getString();
	}

	private static String holding(ServerPlayer p, Item item, double x, double z) { return holding(p, new ItemStack(item), x, z); }

	private static String holding(ServerPlayer p, ItemStack stack, double x, double z) {
		p.m_21008_(MAIN_HAND, stack);
		p.setPos(x, 64, z);
		return bar(p);
	}

	private static ItemStack in(AbstractContainerMenu m, int slot) { return m.m_38853_(slot).m_7993_(); }

	/** Puts the stacks into the first slots and takes the result. */
	private static ItemStack take(AbstractContainerMenu m, ServerPlayer player, ItemStack... stacks) {
		for (int i = 0; i < stacks.length; i++) m.m_38853_(i).m_5852_(stacks[i]);
		// The result slot is 2 for a grindstone and 3 for other menus such as smithing, whose
		// inputs fill slots 0 to 2.
		m.clicked(m instanceof GrindstoneMenu ? 2 : 3, 0, ClickType.PICKUP, player);
		return m.m_142621_();
	}

	private static ItemStack trimmed(Item item, Enchantment e) {
		ItemStack stack = new ItemStack(item);
		stack.m_41663_(e, 2);
		stack.m_41784_().m_128365_("Trim", new CompoundTag());
		return stack;
	}

	@Test
	void j12WanderingTraderSellsTreasureBookFor3To5Emeralds() throws Exception {
		ServerPlayer player = TestHost.world();
		assertEquals(7, WANDERER_GENERIC.size());
		for (int i = 0; i < 7; i++) assertEquals(i == 5, WANDERER_GENERIC.get(i).getOffer(null, player.m_9236_().f_46441_).getResult().m_150930_(Items.f_42690_));
		// Only a copy of the first two listings goes through the event, so the listing the handler
		// adds is read at index 2.
		List<ItemListing> generic = new ArrayList<>(WANDERER_GENERIC.subList(0, 2));
		MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(generic, new ArrayList<>()));
		Set<Integer> prices = new TreeSet<>();
		for (int i = 0; i < 100; i++) {
			MerchantOffer offer = generic.get(2).getOffer(null, RandomSource.m_216327_());
			Map<Enchantment, Integer> stored = EnchantmentHelper.m_44831_(offer.getResult());
			Enchantment e = stored.keySet().iterator().next();
			assertTrue(offer.getResult().m_150930_(Items.f_42690_) && stored.size() == 1 && e.m_6591_() && stored.get(e) <= e.m_6586_());
			assertTrue(offer.getBaseCostA().m_150930_(Items.f_42616_) && offer.getCostB().m_41619_());
			prices.add(offer.getBaseCostA().m_41613_());
		}
		// Over the 100 rolls the set of prices must be exactly {3, 4, 5}: a price outside that
		// range, or one never drawn, fails.
		assertEquals(Set.of(3, 4, 5), prices);
	}

	@Test
	void j13CompassShowsPositionOrLodestoneOffset() throws Exception {
		ServerPlayer player = TestHost.world();
		// The plain position is floored: -3.5 shows as -4 and 10.2 as 10.
		assertEquals("X: -4  Z: 10", holding(player, Items.f_42522_, -3.5, 10.2));
		ItemStack compass = new ItemStack(Items.f_42522_);
		CompoundTag pos = new CompoundTag();
		pos.m_128405_("X", 100);
		pos.m_128405_("Z", -20);
		compass.m_41784_().m_128365_("LodestonePos", pos);
		compass.m_41784_().putString("LodestoneDimension", "minecraft:overworld");
		// The readout is the player's position minus the lodestone's. 105.6 - 100 = 5.6 shows as 6
		// and -23.2 - (-20) = -3.2 shows as -3, so offsets are not floored like the plain
		// position.
		assertEquals("From Lodestone: X: 6  Z: -3", holding(player, compass, 105.6, -23.2));
		compass.m_41784_().putString("LodestoneDimension", "minecraft:the_nether");
		assertEquals("Lodestone in another dimension", bar(player));
	}

	@Test
	void j13ClockShowsTimeOfDay() throws Exception {
		ServerPlayer player = TestHost.world();
		player.m_21008_(net.minecraft.world.InteractionHand.OFF_HAND, new ItemStack(Items.f_42524_));
		// Each pair is a day time and the expected clock as hhmm. 0 gives 06:00, and at 1000 per
		// hour 6500 gives 12:30 and 18000 wraps to 00:00. The clock is held in the off hand.
		for (long[] t : new long[][] {{0, 600}, {6500, 1230}, {18000, 0}}) {
			player.m_9236_().setDayTime(t[0] - 1); // the level's tick moves time on before players tick
			assertEquals(String.format("Time: %02d:%02d", t[1] / 100, t[1] % 100), bar(player));
		}
	}

	@Test
	void j13SpyglassInUseShowsLookedAtBlockAndDistance() throws Exception {
		ServerPlayer player = TestHost.world();
		player.m_9236_().setBlock(new BlockPos(0, 65, 12), Blocks.WHITE_WOOL.defaultBlockState(), 3);
		assertNull(holding(player, Items.f_151059_, 0.5, 0.5));
		Items.f_151059_.m_7203_(player.m_9236_(), player, MAIN_HAND);
		// The wool lies about 12 blocks along +Z while the spyglass is in use. Yaw 180 turns the
		// player to face -Z, away from it, so nothing is shown.
		assertEquals("White Wool (12m)", bar(player));
		player.setYRot(180);
		assertNull(bar(player));
	}

	@Test
	void j13RecoveryCompassShowsOffsetFromDeathInItsDimension() throws Exception {
		ServerPlayer player = TestHost.world();
		assertNull(holding(player, Items.f_220211_, 10.5, -4.5));
		player.m_6469_(player.m_269291_().generic(), 1000);
		ServerPlayer respawned = player.server.m_6846_().respawn(player, false);
		// The player died at block (10, -5), floored from 10.5 and -4.5. At (3, 2) the offset is 3
		// - 10 = -7 and 2 - (-5) = 7.
		assertEquals("From death: X: -7  Z: 7", holding(respawned, Items.f_220211_, 3, 2));
		respawned.setLastDeathLocation(Optional.of(GlobalPos.of(Level.NETHER, new BlockPos(10, 64, -5))));
		assertNull(bar(respawned));
	}

	@Test
	void j14HoneycombLocksContainerAndAxeUnlocksIt() throws Exception {
		ServerPlayer player = TestHost.world();
		BlockPos chest = TestHost.place(player, Blocks.f_50087_);
		player.m_21008_(MAIN_HAND, new ItemStack(Items.f_42784_, 2));
		// The first use locks the chest and uses one of the two f_42784_; a second use on the
		// locked chest fails.
		assertEquals(List.of(SUCCESS, FAIL), List.of(TestHost.use(player, chest), TestHost.use(player, chest)));
		assertEquals(1, player.m_21205_().m_41613_());
		player.m_21008_(MAIN_HAND, ItemStack.f_41583_);
		// With an empty hand the locked chest stays shut, so the open menu is still the inventory
		// menu.
		assertEquals(FAIL, TestHost.use(player, chest));
		assertSame(player.inventoryMenu, player.f_36096_);
		player.m_21008_(MAIN_HAND, new ItemStack(Items.f_42386_));
		assertEquals(SUCCESS, TestHost.use(player, chest));
		assertEquals("[Container locked., This container is waxed shut!, This container is waxed shut!, Container unlocked.]",
				player.actionBarMessages.stream().map(c -> c.getString()).toList().toString());
		assertEquals(CONSUME, TestHost.use(player, chest));
		assertInstanceOf(ChestMenu.class, player.f_36096_);
		player.m_150110_().f_35937_ = true; // creative keeps the honeycomb; a block without a container is left alone
		player.m_21008_(MAIN_HAND, new ItemStack(Items.f_42784_));
		assertEquals(SUCCESS, TestHost.use(player, chest));
		assertEquals(1, player.m_21205_().m_41613_());
		player.m_9236_().setBlock(chest, Blocks.f_50623_.defaultBlockState(), 3);
		assertEquals(PASS, TestHost.use(player, chest));
	}

	@Test
	void j15GrindstoneRemovesTrimAndGivesNoXpUntrimmedFollowsVanilla() throws Exception {
		ServerPlayer player = TestHost.world();
		GrindstoneMenu menu = new GrindstoneMenu(1, player.m_150109_());
		ItemStack result = take(menu, player, trimmed(Items.f_42473_, Enchantments.ALL_DAMAGE_PROTECTION));
		assertTrue(result.m_150930_(Items.f_42473_) && !result.m_41783_().m_128441_("Trim") && result.m_41793_());
		assertEquals(0, player.totalExperience);
		assertTrue(in(menu, 0).m_41619_() && in(menu, 2).m_41619_());
		menu.m_38853_(1).m_5852_(trimmed(Items.f_42468_, Enchantments.ALL_DAMAGE_PROTECTION));
		assertTrue(in(menu, 2).m_150930_(Items.f_42468_) && !in(menu, 2).m_41783_().m_128441_("Trim"));
		menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42383_));
		assertTrue(in(menu, 2).m_41619_());
		ItemStack sword = trimmed(Items.f_42388_, Enchantments.SHARPNESS);
		// A Trim string rather than a compound does not count as trimmed. The sword takes the
		// usual path: its enchantments are removed and experience is paid.
		sword.m_41784_().putString("Trim", "not a compound");
		result = take(new GrindstoneMenu(2, player.m_150109_()), player, sword);
		assertTrue(result.m_150930_(Items.f_42388_) && !result.m_41793_() && player.totalExperience > 0);
	}

	@Test
	void j16SmithingDamagesADamageableSlot0ItemAndShrinksOthers() throws Exception {
		ServerPlayer player = TestHost.world();
		// The override copies slot 1 as the result whenever the slot-0 stack passes m_41763_.
		SmithingMenu menu = new SmithingMenu(1, player.m_150109_()) {
			@Override // a recipe (data pack or other mod) whose template is damageable
			public void createResult() { resultSlots.m_6836_(0, inputSlots.m_8020_(0).m_41763_() ? inputSlots.m_8020_(1).m_41777_() : ItemStack.f_41583_); }
		};
		assertTrue(take(menu, player, new ItemStack(Items.f_42574_), new ItemStack(Items.f_42390_)).m_150930_(Items.f_42390_));
		// After the take, the slot-0 stack stays with m_41773_ at 1 instead of being used up, and
		// slot 1 is emptied.
		assertTrue(in(menu, 0).m_150930_(Items.f_42574_) && in(menu, 0).m_41773_() == 1 && in(menu, 1).m_41619_());
		menu = new SmithingMenu(2, player.m_150109_());
		ItemStack result = take(menu, player, new ItemStack(Items.f_265918_, 2), new ItemStack(Items.f_42390_), new ItemStack(Items.NETHERITE_INGOT, 3));
		assertTrue(result.m_150930_(Items.NETHERITE_PICKAXE));
		// An ordinary upgrade shrinks each input by one: 2, 1 and 3 become 1, 0 and 2.
		assertEquals(List.of(1, 0, 2), List.of(in(menu, 0).m_41613_(), in(menu, 1).m_41613_(), in(menu, 2).m_41613_()));
	}
}
