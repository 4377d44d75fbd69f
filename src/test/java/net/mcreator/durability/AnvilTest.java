/*
 * JUnit checks on the anvil menu and on player rules. They cover special right-hand items that
 * change or decorate the left-hand item, refusals, cost reduction and charging, a stored
 * durability counter that absorbs final breaks, and items kept through death. Each test builds a
 * world through TestHost, drives AnvilMenu directly by setting slots 0 and 1, and reads slot 2 and
 * the cost. The put helper records every cost so the first test can check the whole sequence at
 * its end.
 */
package net.mcreator.durability;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class AnvilTest {
	/**
	 * Builds a single item with optional damage and one integer tag. Damage 0 and a null key leave
	 * the stack plain.
	 */
	private static ItemStack stack(Item item, int damage, String key, int value) {
		ItemStack s = new ItemStack(item);
		if (damage > 0) s.m_41721_(damage);
		if (key != null) s.m_41784_().m_128405_(key, value);
		return s;
	}

	/**
	 * Costs seen by put, in call order. JUnit's default per-method instance gives each test an
	 * empty list.
	 */
	private final List<Integer> costs = new ArrayList<>();

	/**
	 * The cost and slot 2 are read only after both inputs are set, so they reflect this pair. Both
	 * slots are overwritten even when the right one is ItemStack.f_41583_.
	 */
	private ItemStack put(AnvilMenu m, ItemStack left, ItemStack right) {
		m.m_38853_(0).m_5852_(left);
		m.m_38853_(1).m_5852_(right);
		costs.add(m.m_39028_());
		return m.m_38853_(2).m_7993_();
	}

	/**
	 * Clicks slot 2 as a player would and returns what ended up carried, then clears the carried
	 * stack so the next take starts empty-handed. An empty return means the take was refused.
	 */
	private static ItemStack take(AnvilMenu m, ServerPlayer p) {
		m.clicked(2, 0, ClickType.PICKUP, p);
		ItemStack got = m.m_142621_();
		m.m_142503_(ItemStack.f_41583_);
		return got;
	}

	/**
	 * Tooltip lines as plain strings, for the contains checks.
	 */
	private static List<String> tooltip(ItemStack s, ServerPlayer p) {
		return s.getTooltipLines(p, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
	}

	@Test
	void j8AnvilAdditionsGiveTheirResults() throws Exception {
		ServerPlayer player = TestHost.world();
		AnvilMenu m = new AnvilMenu(1, player.m_150109_());
		// Damage 100 is fully repaired by two of Items.f_42419_, and taking the result leaves 1 of
		// the 2, so one was used.
		assertEquals(0, put(m, stack(Items.f_42383_, 100, null, 0), new ItemStack(Items.f_42419_, 2)).m_41773_());
		assertEquals(0, take(m, player).m_41773_());
		assertEquals(1, m.m_38853_(1).m_7993_().m_41613_());
		// Other additions: one item brings damage 100 down to 38, another writes SpecialDurability
		// 32, and a name typed with the head item sets its SkullOwner name.
		assertEquals(38, put(m, stack(Items.f_42383_, 100, null, 0), new ItemStack(Items.f_42542_)).m_41773_());
		assertEquals(32, put(m, new ItemStack(Items.f_42383_), new ItemStack(Items.f_42415_)).m_41783_().m_128451_("SpecialDurability"));
		m.setItemName("Notch");
		assertEquals("Notch", put(m, new ItemStack(Items.f_42680_), ItemStack.f_41583_).m_41783_().m_128469_("SkullOwner").m_128461_("Name"));
		m.setItemName(null);
		// Five of this item colour the name; taking the result uses one and leaves 4.
		assertEquals(0xFF0000, put(m, new ItemStack(Items.f_42383_), new ItemStack(Items.f_42497_, 5)).m_41786_().getStyle().getColor());
		take(m, player);
		assertEquals(4, m.m_38853_(1).m_7993_().m_41613_());
		assertTrue(put(m, new ItemStack(Items.f_42383_), new ItemStack(Items.f_42402_)).m_41786_().getStyle().isItalic());
		assertTrue(put(m, new ItemStack(Items.f_42383_), new ItemStack(Items.f_42532_)).m_41786_().getStyle().isBold());
		assertTrue(put(m, new ItemStack(Items.f_42383_), new ItemStack(Items.f_42403_)).m_41786_().getStyle().isObfuscated());
		// The next four puts chain: each result is fed back as the left input, so hidden flags,
		// glint and lore accumulate before the last item clears all three.
		ItemStack hidden = put(m, new ItemStack(Items.f_42383_), new ItemStack(Items.f_42714_));
		assertEquals(127, hidden.m_41783_().m_128451_("HideFlags"));
		ItemStack glinting = put(m, hidden, new ItemStack(Items.f_151049_));
		assertTrue(glinting.m_41790_());
		// The right item's custom name shows up in the result's tooltip.
		ItemStack lore = put(m, glinting, new ItemStack(Items.f_42656_).m_41714_(Component.m_237113_("Old blade")));
		assertTrue(tooltip(lore, player).contains("Old blade"));
		assertTrue(put(m, new ItemStack(Items.f_42383_), new ItemStack(Items.f_220224_)).m_41783_().m_128471_("Soulbound"));
		ItemStack reset = put(m, lore, new ItemStack(Items.f_42696_));
		assertFalse(reset.m_41783_().m_128441_("HideFlags") || reset.m_41790_() || tooltip(reset, player).contains("Old blade"));
		// Thirteen puts give thirteen costs. Only the SpecialDurability addition (1), the hide
		// (1), the Soulbound addition (5) and the reset (1) are non-zero.
		assertEquals(List.of(0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 5, 1), costs);
	}

	@Test
	void anvilAdditionsRefuseTaggedToolsAndStacks() throws Exception {
		ServerPlayer player = TestHost.world();
		AnvilMenu m = new AnvilMenu(1, player.m_150109_());
		// Refusals: a damaged Items.NETHERITE_SWORD gets no repair result, Items.f_42388_ gets no
		// SpecialDurability, and a stack of two cannot take the Soulbound addition.
		assertTrue(put(m, stack(Items.NETHERITE_SWORD, 100, null, 0), new ItemStack(Items.f_42419_)).m_41619_());
		assertFalse(put(m, stack(Items.f_42388_, 100, null, 0), new ItemStack(Items.f_42415_)).m_41783_().m_128441_("SpecialDurability"));
		assertTrue(put(m, new ItemStack(Items.f_42417_, 2), new ItemStack(Items.f_220224_)).m_41619_());
	}

	@Test
	void j9AnvilCostsAreCutAndOnlyATenthIsCharged() throws Exception {
		ServerPlayer player = TestHost.world();
		AnvilMenu m = new AnvilMenu(1, player.m_150109_());
		ItemStack book = EnchantedBookItem.m_41161_(new EnchantmentInstance(Enchantments.SHARPNESS, 1));
		// Three of Items.f_42415_ fully repair damage 500 at cost 0, and two of them are used.
		put(m, stack(Items.f_42388_, 500, null, 0), new ItemStack(Items.f_42415_, 3));
		assertEquals(0, m.m_39028_());
		assertEquals(0, take(m, player).m_41773_());
		assertEquals(1, m.m_38853_(1).m_7993_().m_41613_());
		put(m, stack(Items.f_42383_, 200, null, 0), stack(Items.f_42383_, 200, null, 0));
		assertEquals(0, m.m_39028_());
		m.setItemName("Blade");
		put(m, new ItemStack(Items.f_42383_), ItemStack.f_41583_);
		assertEquals(0, m.m_39028_());
		assertEquals("Blade", take(m, player).m_41786_().getString());
		m.setItemName(null);
		ItemStack sharp = new ItemStack(Items.f_42383_);
		sharp.m_41663_(Enchantments.SHARPNESS, 1);
		// A prior RepairCost of 2 plus an enchanted sword costs 5; a prior RepairCost of 20 plus a
		// one-level book costs 21.
		put(m, stack(Items.f_42383_, 100, "RepairCost", 2), sharp);
		assertEquals(5, m.m_39028_());
		put(m, stack(Items.f_42383_, 0, "RepairCost", 20), book.m_41777_());
		assertEquals(21, m.m_39028_());
		// A cost of 21 needs 21 levels to take, but only 3 are charged: the level goes from 21 to
		// 18.
		player.f_36078_ = 20;
		assertTrue(take(m, player).m_41619_());
		player.f_36078_ = 21;
		assertTrue(take(m, player).m_41793_());
		assertEquals(18, player.f_36078_);
		// A prior RepairCost of 45 still yields a result, with the cost shown capped at 30.
		assertFalse(put(m, stack(Items.f_42383_, 0, "RepairCost", 45), book.m_41777_()).m_41619_());
		assertEquals(30, m.m_39028_());
		player.f_36078_ = 0;
		// With f_35937_ set on the abilities, the result is taken at 0 levels and nothing is
		// charged.
		player.m_150110_().f_35937_ = true;
		assertFalse(take(m, player).m_41619_());
		assertEquals(0, player.f_36078_);
	}

	@Test
	void j10DiamondDurabilityBringsABrokenToolBack() throws Exception {
		ServerPlayer player = TestHost.world();
		// Damage 1560 with a SpecialDurability counter of 2; the tooltip shows the counter.
		player.m_21008_(InteractionHand.MAIN_HAND, stack(Items.f_42390_, 1560, "SpecialDurability", 2));
		assertTrue(tooltip(player.m_21205_(), player).contains("Diamond Durability: 2"));
		// Trace: left runs 1, 0, -1. The first two breaks keep damage at 1560 and drop the counter
		// to 1, then 0. The third break, with the counter spent, removes the item.
		for (int left = 1; left >= -1; left--) {
			assertTrue(player.destroyBlock(TestHost.place(player, Blocks.f_50078_)));
			ItemStack held = player.m_21205_();
			assertEquals(left < 0, held.m_41619_());
			if (left >= 0) assertEquals(List.of(1560, left), List.of(held.m_41773_(), held.m_41783_().m_128451_("SpecialDurability")));
		}
	}

	@Test
	void j11SoulboundItemsComeBackAfterRespawn() throws Exception {
		ServerPlayer player = TestHost.world();
		ItemStack sword = new ItemStack(Items.f_42383_);
		sword.m_41784_().m_128379_("Soulbound", true);
		assertTrue(tooltip(sword, player).contains("Soulbound"));
		// All 36 main slots get a Soulbound copy. The offhand item is also marked; the armor item
		// is not.
		for (int i = 0; i < 36; i++) player.m_150109_().items.set(i, sword.m_41777_());
		player.m_150109_().offhand.set(0, new ItemStack(Items.f_42411_));
		player.m_150109_().offhand.get(0).m_41784_().m_128379_("Soulbound", true);
		player.m_150109_().armor.set(0, new ItemStack(Items.f_42407_));
		player.m_6469_(player.m_9236_().damageSources().generic(), 100);
		ServerPlayer respawned = player.server.m_6846_().respawn(player, false);
		// After respawn, every main slot holds the sword item again. The armor and offhand items
		// lie on the ground, armor first, and the armor stack fails m_41782_.
		assertTrue(respawned.m_150109_().items.stream().allMatch(s -> s.m_150930_(Items.f_42383_)));
		List<ItemStack> dropped = respawned.m_9236_().getEntities(null, new AABB(-2, -2, -2, 3, 3, 3), e -> e instanceof ItemEntity)
				.stream().map(e -> ((ItemEntity) e).getItem()).toList();
		assertEquals(List.of(Items.f_42407_, Items.f_42411_), dropped.stream().map(ItemStack::m_41720_).toList());
		assertFalse(dropped.get(0).m_41782_());
	}
}
