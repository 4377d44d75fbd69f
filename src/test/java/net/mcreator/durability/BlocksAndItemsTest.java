/*
 * JUnit checks for the mod's blocks and items as a player uses them: the gilding table, the
 * echoing chamber, the fletching table menu and the echoing bottle. Tests place and use a block
 * through TestHost and fill the opened menu's first slots in order. They then tick the server,
 * click, or render the client screen and search its recorded draws. Results are read back from
 * menu slots, the carried stack, the player's levels and inventory counts.
 */
package net.mcreator.durability;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.durability.block.entity.EchoingChamberBlockEntity;
import net.mcreator.durability.init.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import org.junit.jupiter.api.Test;

class BlocksAndItemsTest {
	/**
	 * Books get each enchantment through EnchantedBookItem, and every other item through its own
	 * m_41663_; each enchantment is added at level 1.
	 */
	static ItemStack ench(Item item, Enchantment... list) {
		ItemStack s = new ItemStack(item);
		for (Enchantment e : list) if (item == Items.f_42690_) EnchantedBookItem.m_41153_(s, new EnchantmentInstance(e, 1)); else s.m_41663_(e, 1);
		return s;
	}

	/**
	 * Uses the placed block, then fills the menu now open for the player, so the inputs land in
	 * slots 0, 1 and 2 in order.
	 */
	static AbstractContainerMenu open(ServerPlayer player, Block block, ItemStack... inputs) {
		TestHost.use(player, TestHost.place(player, block));
		return put(player.f_36096_, inputs);
	}

	static AbstractContainerMenu put(AbstractContainerMenu menu, ItemStack... inputs) {
		for (int i = 0; i < inputs.length; i++) menu.m_38853_(i).m_5852_(inputs[i]);
		return menu;
	}

	static ItemStack at(AbstractContainerMenu menu, int slot) { return menu.m_38853_(slot).m_7993_(); }

	/**
	 * Renders the current client screen once into a fresh GuiGraphics and tests its recorded draw
	 * list. The mouse position and partial tick are all 0.
	 */
	static boolean drawn(java.util.function.Predicate<GuiGraphics.Draw> match) {
		GuiGraphics g = new GuiGraphics(Minecraft.m_91087_(), new MultiBufferSource.BufferSource());
		Minecraft.m_91087_().f_91080_.m_88315_(g, 0, 0, 0);
		return g.draws.stream().anyMatch(match);
	}

	/**
	 * Sums counts across the main inventory items only, not armor or offhand.
	 */
	static int count(ServerPlayer player, Item item) {
		return player.m_150109_().items.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
	}

	static void tick(ServerPlayer player, int n) {
		for (int i = 0; i < n; i++) player.server.tickServer(() -> true);
	}

	/**
	 * Uses the bottle held in the main hand, then runs 16 server ticks before any checks.
	 */
	static void drink(ServerPlayer player) {
		player.m_21008_(MAIN_HAND, new ItemStack(DurabilityModItems.ECHOING_BOTTLE.get()));
		player.m_21120_(MAIN_HAND).m_41720_().m_7203_(player.m_9236_(), player, MAIN_HAND);
		tick(player, 16);
	}

	@Test
	void j3GildingTableGildsAndCharges() throws Exception {
		ServerPlayer player = TestHost.world();
		player.m_6749_(5);
		// Five levels, a sword with Sharpness 1 and two of Items.f_42417_ make the screen show
		// Cost: 3 in 0x80FF20.
		var menu = open(player, DurabilityModBlocks.GILDING_TABLE.get(), ench(Items.f_42383_, Enchantments.SHARPNESS), new ItemStack(Items.f_42417_, 2));
		assertInstanceOf(GildingTableScreen.class, Minecraft.m_91087_().f_91080_);
		assertTrue(drawn(d -> d.text().equals("Cost: 3") && d.color() == 0x80FF20));
		// Taking the result raises Sharpness to 2, sets GildedCount to 1, charges 3 levels (5 down
		// to 2) and empties slot 0.
		menu.clicked(2, 0, ClickType.PICKUP, player);
		assertEquals(2, EnchantmentHelper.m_44843_(Enchantments.SHARPNESS, menu.m_142621_()));
		assertEquals(1, menu.m_142621_().m_41783_().m_128451_("GildedCount"));
		assertEquals(2, player.f_36078_);
		assertTrue(at(menu, 0).m_41619_());
		// Closing returns the unused Items.f_42417_ (2 minus the 1 spent) and puts the carried
		// sword in the inventory.
		player.closeContainer();
		assertEquals(1, count(player, Items.f_42417_));
		assertEquals(1, count(player, Items.f_42383_));
	}

	@Test
	void gildingTableNeedsGoldEnchantsFewerThanThreeGildsAndLevels() throws Exception {
		ServerPlayer player = TestHost.world();
		player.m_6749_(8);
		ItemStack third = ench(Items.f_42383_, Enchantments.SHARPNESS);
		third.m_41784_().m_128405_("GildedCount", 2);
		// GildedCount 2 raises the cost to 9. With 8 levels no result is offered, and the cost
		// text turns 0xFF6060.
		var menu = (GildingTableMenu) open(player, DurabilityModBlocks.GILDING_TABLE.get(), third, new ItemStack(Items.f_42417_));
		assertEquals(9, menu.gildingXpCost);
		assertTrue(at(menu, 2).m_41619_());
		assertTrue(drawn(d -> d.text().equals("Cost: 9") && d.color() == 0xFF6060));
		// The same stack is changed in place and put back into slot 0; at GildedCount 3 the cost
		// reads 0.
		third.m_41784_().m_128405_("GildedCount", 3);
		assertEquals(0, ((GildingTableMenu) put(menu, third)).gildingXpCost);
		// A wrong second input, or an unenchanted sword, gives no result.
		assertTrue(at(put(menu, ench(Items.f_42383_, Enchantments.SHARPNESS), new ItemStack(Items.f_42484_)), 2).m_41619_());
		assertTrue(at(put(menu, new ItemStack(Items.f_42383_), new ItemStack(Items.f_42417_)), 2).m_41619_());
		put(menu, ench(Items.f_42383_, Enchantments.SHARPNESS), new ItemStack(Items.f_42417_));
		// With 1 level, clicking the offered result carries nothing.
		player.f_36078_ = 1;
		menu.clicked(2, 0, ClickType.PICKUP, player);
		assertTrue(menu.m_142621_().m_41619_());
	}

	@Test
	void j4EchoingChamberMovesEnchantmentsOverTicks() throws Exception {
		ServerPlayer player = TestHost.world();
		ItemStack source = ench(Items.f_42388_, Enchantments.SHARPNESS, Enchantments.SMITE), target = new ItemStack(Items.f_42383_);
		// Slots 0, 1 and 2 hold a source with two enchantments, two of Items.f_220224_ and a plain
		// sword.
		var menu = (EchoingChamberMenu) open(player, DurabilityModBlocks.ECHOING_CHAMBER.get(), source, new ItemStack(Items.f_220224_, 2), target);
		assertInstanceOf(EchoingChamberScreen.class, Minecraft.m_91087_().f_91080_);
		// After 21 ticks the progress is 8 and the screen draws echo.png 8 wide. After 59 more (80
		// in all), one Items.f_220224_ is spent, the source stack object no longer reports
		// m_41793_, and the target has both enchantments.
		tick(player, 21);
		assertEquals(8, menu.getProgress());
		assertTrue(drawn(d -> String.valueOf(d.texture()).equals("durability:textures/screens/echo.png") && d.w() == 8));
		tick(player, 59);
		assertEquals(1, at(menu, 1).m_41613_());
		assertFalse(source.m_41793_());
		assertEquals(2, EnchantmentHelper.m_44831_(target).size());
	}

	@Test
	void echoingChamberMatchesClassesTakesBooksAndKeepsState() throws Exception {
		ServerPlayer player = TestHost.world();
		var menu = open(player, DurabilityModBlocks.ECHOING_CHAMBER.get(), ench(Items.f_42388_, Enchantments.SHARPNESS), new ItemStack(Items.f_220224_), new ItemStack(Items.f_42386_));
		// With Items.f_42386_ as the target of a sword source, nothing is spent after 41 ticks, so
		// no transfer happened.
		tick(player, 41);
		assertEquals(1, at(menu, 1).m_41613_());
		// With three of Items.f_42517_ as the target, after 41 ticks slot 2 holds an
		// Items.f_42690_ with the one enchantment.
		menu.m_38853_(2).m_5852_(new ItemStack(Items.f_42517_, 3));
		tick(player, 41);
		assertTrue(at(menu, 2).m_150930_(Items.f_42690_));
		assertEquals(1, EnchantmentHelper.m_44831_(at(menu, 2)).size());

		var chamber = (EchoingChamberBlockEntity) menu.m_38853_(0).container;
		// Inserts one more Items.f_220224_ into slot 1 through the item handler on the DOWN face;
		// slot 1's own stack is then put back with a two-enchantment book as the source.
		chamber.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).resolve().get().insertItem(1, new ItemStack(Items.f_220224_), false);
		put(menu, ench(Items.f_42690_, Enchantments.SHARPNESS, Enchantments.SMITE), at(menu, 1), new ItemStack(Items.f_42383_));
		tick(player, 50);
		// After 50 ticks the saved data is loaded into a fresh entity. Its progress reads 10 of
		// 40, and one enchantment sits in each of source and target, so a half-done transfer
		// survives saving.
		var loaded = new EchoingChamberBlockEntity(chamber.getBlockPos(), chamber.m_58900_());
		loaded.m_142466_(chamber.m_187480_());
		assertEquals(10, loaded.getProgressScaled(40));
		assertEquals(1, EnchantmentHelper.m_44831_(loaded.m_8020_(0)).size());
		assertEquals(1, EnchantmentHelper.m_44831_(loaded.m_8020_(2)).size());
		// 31 ticks later the emptied book has become Items.f_42517_, and the target has both
		// enchantments.
		tick(player, 31);
		assertTrue(at(menu, 0).m_150930_(Items.f_42517_));
		assertEquals(2, EnchantmentHelper.m_44831_(at(menu, 2)).size());
		put(menu, ench(Items.f_42690_, Enchantments.SHARPNESS), new ItemStack(Items.f_220224_), new ItemStack(Items.f_42517_));
		tick(player, 41);
		assertEquals(1, at(menu, 1).m_41613_());
		// Replacing the chamber with air drops its contents: four item entities appear in the box
		// around it.
		player.m_9236_().setBlock(chamber.getBlockPos(), Blocks.AIR.defaultBlockState(), 3);
		assertEquals(4, player.m_9236_().getEntities(null, new AABB(0, 60, 0, 3, 68, 3), e -> e instanceof ItemEntity).size());
	}

	@Test
	void j6FletchingTableMakesArrows() throws Exception {
		ServerPlayer player = TestHost.world();
		// Two of Items.f_42484_ and one of each other input; taking the result carries a stack
		// equal to 4 of Items.f_42412_.
		var menu = open(player, Blocks.f_50622_, new ItemStack(Items.f_42484_, 2), new ItemStack(Items.f_42398_), new ItemStack(Items.f_42402_));
		assertInstanceOf(FletchingScreen.class, Minecraft.m_91087_().f_91080_);
		menu.clicked(3, 0, ClickType.PICKUP, player);
		assertTrue(ItemStack.m_41728_(new ItemStack(Items.f_42412_, 4), menu.m_142621_()));
		// Closing returns the leftover Items.f_42484_ and puts the 4 carried items into the
		// inventory.
		player.closeContainer();
		assertEquals(1, count(player, Items.f_42484_));
		assertEquals(4, count(player, Items.f_42412_));
	}

	@Test
	void fletchingWithAMissingInputGivesNothing() throws Exception {
		ServerPlayer player = TestHost.world();
		// Without a third input, slot 3 stays empty.
		assertTrue(at(open(player, Blocks.f_50622_, new ItemStack(Items.f_42484_), new ItemStack(Items.f_42398_)), 3).m_41619_());
	}

	@Test
	void j7EchoingBottleDrinksAndBrews() throws Exception {
		ServerPlayer player = TestHost.world();
		// Level 2 and f_36080_ at 0.5 before drinking; afterwards the level is 3 and the hand
		// holds Items.f_42590_.
		player.m_6749_(2);
		player.f_36080_ = 0.5F;
		drink(player);
		assertEquals(3, player.f_36078_);
		assertTrue(player.m_21120_(MAIN_HAND).m_150930_(Items.f_42590_));
		// Brewing: Items.f_42612_ with Items.f_220224_ gives the bottle. Items.f_42590_ as the
		// base, or Items.f_42417_ as the ingredient, gives nothing.
		assertEquals(DurabilityModItems.ECHOING_BOTTLE.get(), BrewingRecipeRegistry.getOutput(new ItemStack(Items.f_42612_), new ItemStack(Items.f_220224_)).m_41720_());
		assertTrue(BrewingRecipeRegistry.getOutput(new ItemStack(Items.f_42590_), new ItemStack(Items.f_220224_)).m_41619_()
				&& BrewingRecipeRegistry.getOutput(new ItemStack(Items.f_42612_), new ItemStack(Items.f_42417_)).m_41619_());
	}

	@Test
	void echoingBottleInCreativeLeavesTheStack() throws Exception {
		ServerPlayer player = TestHost.world();
		// With f_35937_ set, the drink still leaves the level at 1, but the bottle is kept and no
		// Items.f_42590_ appears.
		player.m_150110_().f_35937_ = true;
		drink(player);
		assertEquals(1, player.f_36078_);
		assertEquals(1, count(player, DurabilityModItems.ECHOING_BOTTLE.get()));
		assertEquals(0, count(player, Items.f_42590_));
	}
}
