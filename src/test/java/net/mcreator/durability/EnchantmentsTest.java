package net.mcreator.durability;

import static net.mcreator.durability.init.DurabilityModEnchantments.*;
import static net.minecraft.ChatFormatting.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.inventory.AnvilMenu;
import org.junit.jupiter.api.Test;

class EnchantmentsTest {
	private static ItemStack ench(Item item, Enchantment e, int level) {
		ItemStack s = new ItemStack(item);
		// Books store the enchantment through EnchantedBookItem.m_41153_. Any other item is
		// enchanted directly with m_41663_.
		if (item == Items.f_42690_) EnchantedBookItem.m_41153_(s, new EnchantmentInstance(e, level));
		else s.m_41663_(e, level);
		return s;
	}

	/**
	 * Only the server is ticked; the client stays still.
	 */
	private static void tick(ServerPlayer player, int n) { for (int i = 0; i < n; i++) player.server.tickServer(() -> true); }

	/**
	 * Reads the colour of the first tooltip line, the item's name.
	 */
	private static Integer nameColour(ItemStack stack, ServerPlayer player) { return stack.getTooltipLines(player, TooltipFlag.NORMAL).get(0).getStyle().getColor(); }

	@Test
	void j17DifferentTypesCombineOnTheAnvil() throws Exception {
		ServerPlayer player = TestHost.world();
		// Each row is {item, its enchantment, a book's enchantment of another type in the same
		// family}. The anvil's result slot must hold both enchantments.
		for (Object[] c : new Object[][] {{Items.f_42473_, ALL_DAMAGE_PROTECTION, FIRE_PROTECTION}, {Items.f_42388_, SHARPNESS, SMITE}, {Items.f_42690_, MULTISHOT, PIERCING}}) {
			// A new AnvilMenu per case keeps results from carrying over.
			AnvilMenu anvil = new AnvilMenu(1, player.m_150109_());
			anvil.m_38853_(0).m_5852_(ench((Item) c[0], (Enchantment) c[1], 1));
			anvil.m_38853_(1).m_5852_(ench(Items.f_42690_, (Enchantment) c[2], 1));
			assertEquals(Set.of(c[1], c[2]), EnchantmentHelper.m_44831_(anvil.m_38853_(2).m_7993_()).keySet());
		}
	}

	@Test
	void twoEnchantmentsOfOneTypeStayIncompatible() throws Exception {
		TestHost.world();
		// Fresh instances built with the same type as a registered enchantment stay incompatible
		// with it.
		assertFalse(FIRE_PROTECTION.m_44695_(new ProtectionEnchantment(Enchantment.Rarity.RARE, ProtectionEnchantment.Type.FIRE)));
		assertFalse(new DamageEnchantment(Enchantment.Rarity.RARE, 1).m_44695_(SMITE));
	}

	@Test
	void j18BookOfOneEnchantmentTakesItsRarity() throws Exception {
		ServerPlayer player = TestHost.world();
		// Pairs each enchantment with the colour its one-enchantment book's name must show. The
		// supplier names the enchantment when a case fails.
		Map.of(PIERCING, WHITE, FIRE_PROTECTION, YELLOW,
				OBFUSCATION.get(), AQUA, BINDING_CURSE, LIGHT_PURPLE).forEach((e, c) -> assertEquals(c.getColor(), nameColour(ench(Items.f_42690_, e, 1), player), e::toString));
	}

	@Test
	void otherBooksAndItemsKeepVanillaRarity() throws Exception {
		ServerPlayer player = TestHost.world();
		ItemStack two = ench(Items.f_42690_, PIERCING, 1);
		EnchantedBookItem.m_41153_(two, new EnchantmentInstance(MULTISHOT, 1));
		ItemStack unknown = ench(Items.f_42690_, PIERCING, 1);
		// Rewrites the first stored entry's id to one that names no enchantment.
		EnchantedBookItem.m_41163_(unknown).m_128728_(0).putString("id", "durability:nothing");
		// Both books stay yellow and a sword with PIERCING stays aqua, so the colour rule only
		// applies to a book holding one known enchantment.
		for (ItemStack book : List.of(two, unknown)) assertEquals(YELLOW.getColor(), nameColour(book, player));
		assertEquals(AQUA.getColor(), nameColour(ench(Items.f_42388_, PIERCING, 1), player));
	}

	@Test
	void j19BreakingMultipliesDurabilityDamage() throws Exception {
		ServerPlayer player = TestHost.world();
		// 8 Items.f_42412_ go in the off hand for the two draws.
		player.m_21008_(OFF_HAND, new ItemStack(Items.f_42412_, 8));
		// The BREAKING 2 bow goes first. Each bow is drawn for 25 server ticks and released, and
		// one shot costs the enchanted bow 3 durability against 1 for the plain bow.
		for (ItemStack bow : List.of(ench(Items.f_42411_, BREAKING.get(), 2), new ItemStack(Items.f_42411_))) {
			player.m_21008_(MAIN_HAND, bow);
			bow.m_41720_().m_7203_(player.m_9236_(), player, MAIN_HAND);
			tick(player, 25);
			player.m_21253_();
			assertEquals(bow.m_41793_() ? 3 : 1, bow.m_41773_());
		}
	}

	@Test
	void j20VoidingDropsTheItemsAttributeModifiers() throws Exception {
		ServerPlayer player = TestHost.world();
		player.m_21008_(MAIN_HAND, ench(Items.f_42388_, VOIDING.get(), 1));
		// The VOIDING sword leaves attack damage at 1.0, while a sword with SHARPNESS gives 7.0.
		assertEquals(1.0, player.m_21051_(Attributes.ATTACK_DAMAGE).m_22135_());
		player.m_21008_(MAIN_HAND, ench(Items.f_42388_, SHARPNESS, 1));
		assertEquals(7.0, player.m_21051_(Attributes.ATTACK_DAMAGE).m_22135_());
	}

	// A second player hits the player (shield in the off hand, raised or not) with an axe of the given cleaving level.
	private static boolean shieldCooledAfterHit(ServerPlayer player, int cleaving, boolean raise) {
		ServerPlayer foe = new ServerPlayer(player.server, player.serverLevel(), new GameProfile(UUID.randomUUID(), "Foe"));
		// Each call adds its own new foe to the world.
		player.server.m_6846_().placeNewPlayer(foe);
		foe.m_21008_(MAIN_HAND, cleaving > 0 ? ench(Items.f_42386_, CLEAVING.get(), cleaving) : new ItemStack(Items.f_42386_));
		player.m_21008_(OFF_HAND, new ItemStack(Items.f_42740_));
		// Only a raised shield is in use. The 5 ticks run before the hit either way.
		if (raise) Items.f_42740_.m_7203_(player.m_9236_(), player, OFF_HAND);
		tick(player, 5);
		foe.attack(player);
		return player.m_36335_().isOnCooldown(Items.f_42740_);
	}

	@Test
	void j21CleavingPutsABlockingShieldOnCooldown() throws Exception {
		ServerPlayer player = TestHost.world();
		assertTrue(shieldCooledAfterHit(player, 2, true));
		// The hit also ends the blocking.
		assertFalse(player.m_6117_());
		tick(player, 10);
		// Half the cooldown is left after 10 ticks, so CLEAVING 2 gives 20 ticks.
		assertEquals(0.5F, player.m_36335_().getCooldownPercent(Items.f_42740_, 0));
	}

	@Test
	void noShieldCooldownWhenNotBlockingOrWithoutCleaving() throws Exception {
		// CLEAVING 3 against a lowered shield and a plain axe against a raised one both leave no
		// cooldown. Each case gets a fresh world.
		assertFalse(shieldCooledAfterHit(TestHost.world(), 3, false));
		assertFalse(shieldCooledAfterHit(TestHost.world(), 0, true));
	}

	// The batches drawn by the elytra layer for the client player wearing the chest item.
	private static List<BufferSource.Batch> renderElytra(ItemStack chest) {
		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer p = mc.f_91074_;
		// The chest slot is set on the client player, the entity whose layer is rendered.
		p.setItemSlot(EquipmentSlot.CHEST, chest);
		ElytraModel<LocalPlayer> body = new ElytraModel<>(mc.m_167973_().m_171103_(ModelLayers.ELYTRA));
		BufferSource buffers = new BufferSource();
		// 0xF000F0 is passed as the packed light, and every other render argument is zero.
		new ElytraLayer<LocalPlayer, ElytraModel<LocalPlayer>>(() -> body, mc.m_167973_()).render(new PoseStack(), buffers, 0xF000F0, p, 0, 0, 0, 0, 0, 0);
		// Ends the batch so that drawn holds what was rendered.
		buffers.endBatch();
		return buffers.drawn;
	}

	private static Set<Float> alphas(BufferSource.Batch batch) {
		// Distinct vertex alphas, so a single value means the whole batch shares one alpha.
		return batch.vertices().stream().map(v -> v.alpha()).collect(java.util.stream.Collectors.toSet());
	}

	@Test
	void j22OpacityFadesTheElytra() throws Exception {
		TestHost.world();
		for (int level = 1; level <= 2; level++) {
			// Levels 1 and 2 draw translucent at alpha 1 - 0.25 × level, that is 0.75 and 0.5.
			// Level 4 draws nothing at all.
			BufferSource.Batch wings = renderElytra(ench(Items.f_42741_, OPACITY.get(), level)).get(0);
			assertEquals("entity_translucent", wings.type().name());
			assertEquals(Set.of(1.0F - 0.25F * level), alphas(wings));
		}
		assertEquals(List.of(), renderElytra(ench(Items.f_42741_, OPACITY.get(), 4)));
	}

	@Test
	void opacityUsesPlayerTexturesAndOnlyTouchesElytras() throws Exception {
		TestHost.world();
		LocalPlayer p = Minecraft.m_91087_().f_91074_;
		p.capeTexture = new ResourceLocation("cape.png");
		// With the cape texture set and the cape part shown, the wings use the cape texture. Once
		// an elytra texture is set, that one is used instead.
		p.setModelCustomisation(PlayerModelPart.CAPE.getMask());
		assertEquals(p.capeTexture, renderElytra(ench(Items.f_42741_, OPACITY.get(), 1)).get(0).type().texture());
		p.elytraTexture = new ResourceLocation("elytra.png");
		assertEquals(p.elytraTexture, renderElytra(ench(Items.f_42741_, OPACITY.get(), 1)).get(0).type().texture());
		// OPACITY on Items.f_42473_ draws nothing, and a plain elytra keeps alpha 1.0.
		assertEquals(List.of(), renderElytra(ench(Items.f_42473_, OPACITY.get(), 3)));
		assertEquals(Set.of(1.0F), alphas(renderElytra(new ItemStack(Items.f_42741_)).get(0)));
	}

	private static List<Boolean> obfuscated(ItemStack stack, ServerPlayer player) {
		// One flag per tooltip line, in order.
		return stack.getTooltipLines(player, TooltipFlag.NORMAL).stream().map(l -> l.getStyle().isObfuscated()).toList();
	}

	@Test
	void j23ObfuscationScramblesTheEnchantmentLines() throws Exception {
		ServerPlayer player = TestHost.world();
		ItemStack sword = ench(Items.f_42388_, SHARPNESS, 2);
		sword.m_41663_(OBFUSCATION.get(), 1);
		assertEquals(List.of(false, true, true), obfuscated(sword, player));
	}

	@Test
	void otherTooltipLinesAndItemsWithoutObfuscationStayPlain() throws Exception {
		ServerPlayer player = TestHost.world();
		assertEquals(List.of(false, false, true), obfuscated(ench(Items.f_151058_, OBFUSCATION.get(), 1), player));
		assertEquals(List.of(false, false), obfuscated(ench(Items.f_42388_, SHARPNESS, 2), player));
	}
}
