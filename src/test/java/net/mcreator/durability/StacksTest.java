/*
 * Tests the mod's stack limits, bundle rules, enchanting menu, inventory stack display and
 * creative tab order in a loaded world. Each test starts from TestHost.world() and then acts as a
 * player would. The click helper sets a carried stack and presses a slot, use calls the held item,
 * and render paints a screen so the draws it returns can be searched by position, colour, text or
 * kind. The client config file is shared by the tests, so the one test that turns
 * doDurabilityStack off turns it back on in a finally block.
 */
package net.mcreator.durability;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Draw;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.Test;
import standin.Loader;

class StacksTest {
	@Test
	void j28StackSizesFollowTheTagsInStacksAndSlots() throws Exception {
		ServerPlayer player = TestHost.world();
		InventoryMenu menu = player.inventoryMenu;
		// Each item is paired with the limit at the same index of max; a left click carrying 70 of
		// it onto an empty slot must leave exactly that limit, e.g. 64 pearls but only 16
		// snowballs.
		Item[] items = {Items.ENDER_PEARL, Items.SNOWBALL, Items.EGG, Items.f_42690_, Items.f_42383_};
		int[] max = {64, 16, 4, 4, 1};
		for (int i = 0; i < items.length; i++) {
			assertEquals(max[i], new ItemStack(items[i]).m_41741_());
			click(player, items[i], 70, 9 + i, 0);
			assertEquals(max[i], menu.m_38853_(9 + i).m_7993_().m_41613_());
		}
		// Slots 9 to 13 now hold the five items, so a quick move of 40 pearls from menu slot 36
		// (inventory index 0) tops slot 9 up from 30 by 34 to 64 and puts the other 6 in slot 14,
		// the first empty slot.
		menu.m_38853_(9).m_7993_().m_41764_(30);
		player.m_150109_().m_6836_(0, new ItemStack(Items.ENDER_PEARL, 40));
		menu.clicked(36, 0, ClickType.QUICK_MOVE, player);
		assertEquals(64, menu.m_38853_(9).m_7993_().m_41613_());
		assertEquals(6, menu.m_38853_(14).m_7993_().m_41613_());
		// Using the placed block replaces player.f_36096_ with the menu it opens; ten f_42517_
		// clicked onto that menu's slot 0 must leave only one there.
		TestHost.use(player, TestHost.place(player, Blocks.f_50201_));
		click(player, Items.f_42517_, 10, 0, 0);
		assertEquals(1, player.f_36096_.m_38853_(0).m_7993_().m_41613_(), "the enchanting input keeps its limit of 1");
	}

	@Test
	void j29InventoryShowsGroupBarLabelAndStackLine() throws Exception {
		TestHost.world();
		LocalPlayer me = Minecraft.m_91087_().f_91074_;
		// 100 is one full group of 64 plus 36, so the slot should show the label "1" and a bar for
		// the remaining 36.
		me.m_150109_().m_6836_(9, new ItemStack(Items.f_42516_, 100));
		ItemStack box = new ItemStack(Items.RED_SHULKER_BOX);
		ListTag stored = new ListTag();
		// Nine single items go into the box's BlockEntityTag.Items list, and its bar should read
		// them as 9 of 27 slots.
		for (int i = 0; i < 9; i++) stored.add(new ItemStack(Items.f_42516_).m_41739_(new CompoundTag()));
		box.getOrCreateTagElement("BlockEntityTag").m_128365_("Items", stored);
		me.m_150109_().m_6836_(10, box);
		List<Draw> draws = render(new InventoryScreen(me), 176, 166);
		assertTrue(has(draws, d -> d.x() == 10 && d.y() == 97 && d.w() == 7 && d.color() == 0xFF8F8F8F), "36 of 64: grey 143");
		assertTrue(has(draws, d -> d.x() == 9 && d.y() == 85 && d.text().equals("1")), "group label");
		assertFalse(has(draws, d -> d.text().equals("100")));
		assertEquals("Stack: 100", tooltip(draws)[1]);
		assertTrue(has(draws, d -> d.x() == 28 && d.y() == 97 && d.w() == 4 && d.color() == 0xFFFF0000), "9 of 27 slots, red");
	}

	@Test
	void creativeScreenAndDisabledSettingKeepVanillaCounts() throws Exception {
		TestHost.world();
		LocalPlayer me = Minecraft.m_91087_().f_91074_;
		me.m_150109_().m_6836_(9, new ItemStack(Items.f_42516_, 100));
		// The creative screen keeps the plain rendering even with the setting on: the "100" text,
		// no fill on the bar row and a one-line tooltip.
		assertVanilla(render(new CreativeModeInventoryScreen(me), 195, 136));
		// The finally block turns the setting back on even if an assertion fails, because j29
		// needs the bars drawn.
		try {
			stackDisplay(false);
			assertVanilla(render(new InventoryScreen(me), 176, 166));
		} finally {
			stackDisplay(true);
		}
	}

	@Test
	void j30HorseArmourGetsEnchantingCosts() throws Exception {
		ServerPlayer player = TestHost.world();
		assertEquals(1, Items.f_42651_.getEnchantmentValue());
		TestHost.use(player, TestHost.place(player, Blocks.f_50201_));
		click(player, Items.f_42651_, 1, 0, 0);
		click(player, Items.f_42534_, 3, 1, 0);
		// The cast fails with ClassCastException unless the block opened a CustomEnchantmentMenu;
		// a positive first cost shows the menu offers enchanting for f_42651_.
		assertTrue(((CustomEnchantmentMenu) player.f_36096_).costs[0] > 0);
	}

	@Test
	void j31StringTiesAndShearsUntieABundle() throws Exception {
		ServerPlayer player = TestHost.world();
		InventoryMenu menu = player.inventoryMenu;
		ItemStack bundle = new ItemStack(Items.f_151058_);
		player.setItemSlot(EquipmentSlot.MAINHAND, bundle);
		click(player, Items.ENDER_PEARL, 10, 36, 1);
		player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42401_));
		player.setShiftKeyDown(true);
		use(player);
		assertTrue(bundle.m_41783_().m_128471_("Tied") && player.m_21206_().m_41619_());
		// A tied bundle takes no more items, so the right click swaps it with the 5 carried
		// pearls: the bundle ends up carried and the pearls go to slot 36.
		click(player, Items.ENDER_PEARL, 5, 36, 1);
		assertSame(bundle, menu.m_142621_(), "not inserted but swapped");
		// A right click on empty slot 37 with the tied bundle carried places the whole bundle
		// rather than taking an item out of it.
		menu.clicked(37, 1, ClickType.PICKUP, player);
		bundle = menu.m_38853_(37).m_7993_();
		assertEquals(10, count(bundle), "not extracted but placed");
		player.setItemSlot(EquipmentSlot.MAINHAND, bundle);
		player.setShiftKeyDown(false);
		// Used without sneaking, a tied bundle must not be emptied: the result is not CONSUME and
		// all 10 pearls stay.
		assertNotEquals(InteractionResult.CONSUME, use(player));
		assertEquals(10, count(bundle));
		assertTrue(bundle.getTooltipLines(player, TooltipFlag.NORMAL).stream().anyMatch(c -> c.getString().equals("Tied")));
		assertTrue(bundle.m_41720_().getTooltipImage(bundle).isEmpty());
		player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42574_));
		player.setShiftKeyDown(true);
		use(player);
		assertFalse(bundle.m_41783_().m_128471_("Tied"));
	}

	@Test
	void bundleWeighsOnePerSixtyFourStackAndEightPerUnstackable() throws Exception {
		ServerPlayer player = TestHost.world();
		InventoryMenu menu = player.inventoryMenu;
		ItemStack bundle = new ItemStack(Items.f_151058_);
		menu.m_38853_(9).m_5852_(bundle);
		click(player, Items.ENDER_PEARL, 40, 9, 1);
		click(player, Items.f_42383_, 1, 9, 1);
		assertTrue(menu.m_142621_().m_41619_());
		// The load so far is 40 for the pearls plus 8 for the unstackable item, 48 of the bundle's
		// 64. Only 16 of the 20 pearls fit, so 4 stay carried and the bundle holds 40 + 1 + 16 =
		// 57.
		click(player, Items.ENDER_PEARL, 20, 9, 1);
		assertEquals(4, menu.m_142621_().m_41613_());
		assertEquals(57, count(bundle));
	}

	@Test
	void j32ModItemsSitAtTheirPlacesInVanillaTabs() throws Exception {
		TestHost.world();
		List<String> functional = ids(CreativeModeTabs.f_256791_), tools = ids(CreativeModeTabs.f_256869_);
		int table = functional.indexOf("minecraft:enchanting_table");
		assertEquals(List.of("durability:gilding_table", "durability:echoing_chamber"), functional.subList(table + 1, table + 3));
		assertEquals("minecraft:bundle", tools.get(tools.indexOf("minecraft:brush") + 1));
		assertEquals("durability:cloak_helmet", last(ids(CreativeModeTabs.f_256797_)));
		assertEquals("durability:echoing_bottle", last(ids(CreativeModeTabs.f_256968_)));
	}

	/** Clicks a slot of the open menu (button 0 left, 1 right) while carrying count of item. */
	private static void click(ServerPlayer player, Item item, int count, int slot, int button) {
		player.f_36096_.m_142503_(new ItemStack(item, count));
		player.f_36096_.clicked(slot, button, ClickType.PICKUP, player);
	}

	/** Edits visual.doDurabilityStack in the client config file and reloads it. */
	private static void stackDisplay(boolean on) throws Exception {
		Path file = Loader.CONFIG_DIR.resolve("durability-client.toml");
		// This is plain text replacement: with on false it turns "doDurabilityStack = true" into
		// "false". If the file already holds the wanted value, nothing changes before the first
		// CLIENT config is reloaded.
		Files.writeString(file, Files.readString(file).replace("doDurabilityStack = " + !on, "doDurabilityStack = " + on));
		ModLoadingContext.get().getConfigs().stream().filter(c -> c.getType() == ModConfig.Type.CLIENT).findFirst().orElseThrow().load(Loader.CONFIG_DIR);
	}

	private static InteractionResult use(ServerPlayer player) {
		return player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).getResult();
	}

	private static int count(ItemStack bundle) {
		// Adds up the Count byte of each compound in the Items list, e.g. 40 + 1 + 16 = 57 in the
		// bundle weight test.
		return bundle.m_41783_().m_128437_("Items", 10).stream().mapToInt(t -> ((CompoundTag) t).getByte("Count")).sum();
	}

	/** Shows the screen (panel width x height) and draws it, the mouse over inventory slot 9. */
	private static List<Draw> render(Screen screen, int width, int height) {
		Minecraft.m_91087_().setScreen(screen);
		GuiGraphics graphics = new GuiGraphics(Minecraft.m_91087_(), new MultiBufferSource.BufferSource());
		// Centres the panel, then moves 9 across and 85 down to reach slot 9. On a 320 by 240
		// screen with the 176 by 166 inventory, that gives x 81 and y 122.
		screen.m_88315_(graphics, (screen.f_96543_ - width) / 2 + 9, (screen.f_96544_ - height) / 2 + 85, 0);
		return graphics.draws;
	}

	private static boolean has(List<Draw> draws, Predicate<Draw> test) { return draws.stream().anyMatch(test); }

	private static String[] tooltip(List<Draw> draws) {
		return draws.stream().filter(d -> d.kind().equals("tooltip")).findFirst().orElseThrow().text().split("\n");
	}

	private static void assertVanilla(List<Draw> draws) {
		assertTrue(has(draws, d -> d.text().equals("100")));
		// y 97 is the row where j29 finds the bars, so no fill there means no bar, and one tooltip
		// line means no "Stack:" line.
		assertFalse(has(draws, d -> d.kind().equals("fill") && d.y() == 97));
		assertEquals(1, tooltip(draws).length);
	}

	private static List<String> ids(ResourceKey<CreativeModeTab> tab) {
		return Loader.TABS.get(tab).stream().map(s -> BuiltInRegistries.ITEM.getKey(s.m_41720_()).toString()).toList();
	}

	private static String last(List<String> list) { return list.get(list.size() - 1); }
}
