/*
 * Tests for the custom enchanting table screen and menu. open builds a table with 15 shelves
 * around it, opens it as the player, and keeps the server menu, the client menu and the client
 * screen in fields. The tests then fill slots on the server menu, click or hover over offer rows
 * on the screen by pixel position, and compare server and client state. Slot 0 holds the item,
 * slot 1 the fuel and slot 2 a special item.
 */
package net.mcreator.durability;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;

class EnchantingTableTest {
	/**
	 * Set by open, which each test calls before using them.
	 */
	private CustomEnchantmentMenu menu, client;
	private CustomEnchantmentScreen screen;

	/** Table with 15 bookshelves, player beside it with these levels: opens it and fills the slots. */
	private void open(ServerPlayer player, int levels, ItemStack item, int lapis, ItemStack special) {
		BlockPos pos = TestHost.place(player, Blocks.f_50201_);
		// The first 15 offsets of EnchantmentTableBlock.f_207902_ each get a Blocks.f_50078_.
		EnchantmentTableBlock.f_207902_.stream().limit(15).forEach(o -> player.m_9236_().setBlock(pos.m_121955_(o), Blocks.f_50078_.defaultBlockState(), 3));
		player.setPos(1.5, 64, 2.5);
		player.m_6749_(levels);
		TestHost.use(player, pos);
		menu = (CustomEnchantmentMenu) player.f_36096_;
		client = (CustomEnchantmentMenu) Minecraft.m_91087_().f_91074_.f_36096_;
		screen = (CustomEnchantmentScreen) Minecraft.m_91087_().f_91080_;
		menu.m_38853_(2).m_5852_(special);
		menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42534_, lapis));
		// Slot 0 is filled last, after the fuel and the special item are in place.
		menu.m_38853_(0).m_5852_(item);
	}

	/**
	 * Centres the 176x166 screen, so a width of 400 gives a left of 112. Rows start 20 pixels
	 * below the top and are 19 apart, which puts row 2 at 58 below it.
	 */
	private int left() { return (screen.f_96543_ - 176) / 2; }
	private int top(int row) { return (screen.f_96544_ - 166) / 2 + 20 + 19 * row; }

	/**
	 * Clicks 70 pixels in from the left edge, inside the row.
	 */
	private void click(int row) { screen.m_6375_(left() + 70, top(row), 0); }

	private GuiGraphics render(int row) {
		GuiGraphics g = new GuiGraphics(Minecraft.m_91087_(), new MultiBufferSource.BufferSource());
		// The mouse is placed over the row so that its tooltip gets drawn.
		screen.m_88315_(g, left() + 70, top(row), 0);
		return g;
	}

	/**
	 * Throws if no tooltip was drawn.
	 */
	private String tooltip(int row) { return render(row).draws.stream().filter(d -> d.kind().equals("tooltip")).findFirst().orElseThrow().text(); }

	private static String names(List<EnchantmentInstance> list) {
		// One full enchantment name per line, the format the last test compares the tooltip
		// against.
		return String.join("\n", list.stream().map(e -> e.f_44947_.m_44700_(e.f_44948_).getString()).toList());
	}

	@Test
	void j5EnchantingTableOffersCluesAndEnchants() throws Exception {
		ServerPlayer player = TestHost.world();
		open(player, 30, new ItemStack(Items.f_42388_), 5, ItemStack.f_41583_);
		// With 30 levels and 15 shelves, the third offer costs exactly 30.
		assertTrue(menu.costs[0] > 0 && menu.costs[1] > 0 && menu.costs[2] == 30);
		assertArrayEquals(menu.costs, client.costs);
		assertArrayEquals(menu.enchantClue, client.enchantClue);
		assertArrayEquals(menu.levelClue, client.levelClue);
		GuiGraphics g = render(1);
		// Row 1's cost of 30 is drawn in colour 8453920.
		assertTrue(g.draws.stream().anyMatch(d -> "30".equals(d.text()) && d.color() == 8453920));
		assertTrue(g.draws.stream().noneMatch(GuiGraphics.Draw::textureMissing));
		assertEquals(List.of(false), g.m_280091_().drawn.stream().map(MultiBufferSource.BufferSource.Batch::textureMissing).toList());
		// The tooltip opens with the clue's name and level followed by " . . . ?".
		assertTrue(tooltip(1).startsWith(Enchantment.m_44697_(client.enchantClue[1]).m_44700_(client.levelClue[1]).getString() + " . . . ?\n"));
		List<EnchantmentInstance> offer = menu.getNormalOptionEnchantments(2);
		int seed = menu.getEnchantmentSeed();
		click(2);
		// The enchantments must match the offer in order as well as in content, since List.copyOf
		// keeps the keySet order.
		assertEquals(offer.stream().map(e -> e.f_44947_).toList(), List.copyOf(EnchantmentHelper.m_44831_(menu.m_38853_(0).m_7993_()).keySet()));
		// Row 2 takes 3 fuel and 3 levels: 5 to 2 and 30 to 27.
		assertEquals(2, menu.getFuelCount());
		assertEquals(27, player.f_36078_);
		// Enchanting picks a new seed, and the client is expected to hold the same one.
		assertNotEquals(seed, menu.getEnchantmentSeed());
		assertEquals(menu.getEnchantmentSeed(), client.getEnchantmentSeed());

		// Enchanting Items.f_42517_ turns it into Items.f_42690_ with stored enchantments.
		menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42517_));
		click(0);
		ItemStack book = menu.m_38853_(0).m_7993_();
		assertEquals(Items.f_42690_, book.m_41720_());
		assertFalse(EnchantedBookItem.m_41163_(book).isEmpty());
		// Row 0 takes 1 fuel and 1 level: 2 to 1 and 27 to 26.
		assertEquals(1, menu.getFuelCount());
		assertEquals(26, player.f_36078_);
	}

	@Test
	void enchantedBookPutsOneOfItsFittingEnchantmentsInEveryOffer() throws Exception {
		ServerPlayer player = TestHost.world();
		ItemStack book = EnchantedBookItem.m_41161_(new EnchantmentInstance(Enchantments.ALL_DAMAGE_PROTECTION, 4));
		EnchantedBookItem.m_41153_(book, new EnchantmentInstance(Enchantments.SMITE, 5));
		// The book holds ALL_DAMAGE_PROTECTION 4 and SMITE 5. On a sword every row is expected to
		// offer SMITE, and row 2 offers it at its full level 5, which the sword keeps after the
		// click.
		open(player, 30, new ItemStack(Items.f_42388_), 3, book);
		for (int row = 0; row < 3; row++) {
			assertTrue(menu.getInfluencedOptionEnchantments(row).stream().anyMatch(e -> e.f_44947_ == Enchantments.SMITE), "row " + row);
			assertEquals(names(menu.getInfluencedOptionEnchantments(row)), names(client.getInfluencedOptionEnchantments(row)));
		}
		assertTrue(menu.getInfluencedOptionEnchantments(2).stream().anyMatch(e -> e.f_44947_ == Enchantments.SMITE && e.f_44948_ == 5));
		click(2);
		assertEquals(5, EnchantmentHelper.m_44843_(Enchantments.SMITE, menu.m_38853_(0).m_7993_()));
	}

	@Test
	void echoShardHalvesTheLevelNeedAndTooLittleLapisOrLevelsRefuse() throws Exception {
		ServerPlayer player = TestHost.world();
		// At 15 levels with Items.f_220224_, the first click with only 2 fuel changes nothing.
		// With 3 fuel but no special item, row 2 still refuses at 15 levels. With the special item
		// back, it enchants, takes 3 levels (15 to 12) and uses up the special item.
		open(player, 15, new ItemStack(Items.f_42388_), 2, new ItemStack(Items.f_220224_));
		click(2);
		assertEquals(2, menu.getFuelCount());
		menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42534_, 3));
		menu.m_38853_(2).m_5852_(ItemStack.f_41583_);
		click(2);
		assertFalse(menu.m_38853_(0).m_7993_().m_41793_());
		assertEquals(15, player.f_36078_);
		menu.m_38853_(2).m_5852_(new ItemStack(Items.f_220224_));
		click(2);
		assertTrue(menu.m_38853_(0).m_7993_().m_41793_());
		assertEquals(12, player.f_36078_);
		assertTrue(menu.m_38853_(2).m_7993_().m_41619_());
	}

	@Test
	void amethystRerollsARowAndASpyglassShowsTheWholeList() throws Exception {
		ServerPlayer player = TestHost.world();
		open(player, 30, new ItemStack(Items.f_42388_), 3, ItemStack.f_41583_);
		player.m_150109_().m_6836_(0, new ItemStack(Items.f_151049_, 10));
		player.m_150109_().m_6836_(1, new ItemStack(Items.f_151059_));
		// Menu slot 30 is expected to pick up the 10 Items.f_151049_ from inventory slot 0 onto
		// the cursor.
		menu.clicked(30, 0, ClickType.PICKUP, player);
		menu.m_38946_();
		List<EnchantmentInstance> before = client.getNormalOptionEnchantments(2);
		// Clicking a row while carrying them rerolls the row. One carried item is used per
		// enchantment in the row, nothing is enchanted and no levels are spent: with 3
		// enchantments, 7 remain.
		int shards = 10 - menu.getNormalOptionEnchantments(2).size();
		click(2);
		assertEquals(shards, menu.m_142621_().m_41613_());
		assertEquals(shards, client.m_142621_().m_41613_());
		assertFalse(menu.m_38853_(0).m_7993_().m_41793_());
		assertEquals(30, player.f_36078_);
		// assertNotSame checks that the client received a new list object.
		assertNotSame(before, client.getNormalOptionEnchantments(2));
		assertEquals(names(menu.getNormalOptionEnchantments(2)), names(client.getNormalOptionEnchantments(2)));
		// Carrying the Items.f_151059_ from inventory slot 1 makes row 2's tooltip show the whole
		// list, one name per line.
		menu.clicked(31, 0, ClickType.PICKUP, player);
		menu.m_38946_();
		assertEquals(names(menu.getNormalOptionEnchantments(2)), tooltip(2));
	}
}
