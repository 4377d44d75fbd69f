/*
 * Tests for bow, sword blocking, projectile and auto-swing behaviour, each on a fresh
 * TestHost.world(). Item use and release go through the client game mode, and tick advances the
 * server and then the client, one tick at a time. Bow checks read the pull property, arrow speed,
 * crit flag, inaccuracy, the charge bar's fill and the hand shake. Sword checks block by using the
 * item and read the damage split, reflection and cooldown. swings presses the attack key tick by
 * tick against a Mob behind a block.
 */
package net.mcreator.durability;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import net.mcreator.durability.init.DurabilityModEnchantments;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class CombatTest {
	static final Vec3 ZERO = new Vec3(0, 0, 0);

	@Test
	void j24RapidFireBowDrawsFaster() throws Exception {
		ServerPlayer player = TestHost.world();
		LocalPlayer local = draw(player, 2, 10);
		// Ten ticks at RAPID_FIRE level 2 read as a pull of 0.85. The arrow is expected at 3 times
		// BowItem.m_40661_ of 17, so this draw counts as 17 ticks.
		assertEquals(0.85F, ItemProperties.getProperty(Items.f_42411_, new ResourceLocation("pull")).call(local.m_21211_(), mc().f_91073_, local, 0), 1e-6);
		AbstractArrow arrow = release(player);
		assertEquals(3 * BowItem.m_40661_(17), arrow.getDeltaMovement().distanceTo(ZERO), 0.1);
		assertFalse(arrow.isCritArrow());
	}

	@Test
	void bowCritWindowAndLongDrawDriftShakeAndChargeBar() throws Exception {
		ServerPlayer player = TestHost.world();
		// Each row is {rapid fire level, ticks drawn, crit expected}. At level 2, 11 ticks give no
		// crit while 12 and 18 do. At level 1, 23 ticks give none.
		for (int[] c : new int[][] {{2, 11, 0}, {2, 12, 1}, {2, 18, 1}, {1, 23, 0}}) {
			draw(player, c[0], c[1]);
			assertEquals(c[2] == 1, release(player).isCritArrow(), Arrays.toString(c));
		}
		// Plain bow: after 15 ticks the fill is at (193,140), 20 wide, in 0xFF7F7F00. Ten more
		// ticks (25 in all) give a shake factor of 1.0. Twenty more (45 in all) give a fill 40
		// wide in 0xFFFF0000 and a factor of 2.5.
		draw(player, 0, 15);
		assertArrayEquals(new int[] {193, 140, 20, 0xFF7F7F00}, bar());
		tick(player, 10);
		assertEquals(1.0F, shakeFactor(25), 1e-3);
		tick(player, 20);
		assertArrayEquals(new int[] {193, 140, 40, 0xFFFF0000}, bar());
		assertEquals(2.5F, shakeFactor(45), 1e-3);
		AbstractArrow arrow = release(player);
		// The overlong draw shows up as an inaccuracy of 3.5 with no crit.
		assertEquals(3.5F, arrow.inaccuracy, 1e-6);
		assertFalse(arrow.isCritArrow());
	}

	@Test
	void j25SwordBlockingHalvesReflectsAndCancelsKnockback() throws Exception {
		ServerPlayer player = TestHost.world();
		ItemStack sword = new ItemStack(Items.f_42388_);
		hold(player, sword, ItemStack.f_41583_);
		use();
		Mob zombie = new Mob(player.m_9236_(), UUID.randomUUID());
		// Against 8 damage the player ends at 16 and the mob, from 100, at 96, so 4 is taken and 4
		// is sent back to the attacker.
		assertTrue(player.m_6469_(zombie.m_269291_().m_269374_(zombie), 8));
		assertEquals(16, player.getHealth());
		assertEquals(96, zombie.getHealth());
		assertEquals(0, player.getDeltaMovement().distanceTo(ZERO));
		assertEquals(3, sword.m_41773_());
		assertTrue(player.m_36335_().isOnCooldown(Items.f_42388_));
	}

	@Test
	void blockingABlockerDoesNotRecurseAndOnlyTheUsedSwordIsPosed() throws Exception {
		ServerPlayer player = TestHost.world();
		hold(player, new ItemStack(Items.f_42388_), new ItemStack(Items.f_42383_));
		var before = hands();
		use();
		var after = hands();
		// Only the used main-hand sword changes pose. The off-hand item keeps its pose.
		assertNotEquals(before.get(0).pose(), after.get(0).pose());
		assertEquals(before.get(1).pose(), after.get(1).pose());
		ServerPlayer foe = new ServerPlayer(player.server, player.serverLevel(), new GameProfile(UUID.randomUUID(), "Foe"));
		player.server.m_6846_().placeNewPlayer(foe);
		ItemStack foeSword = new ItemStack(Items.f_42388_);
		foe.m_21008_(MAIN_HAND, foeSword);
		// foe blocks as well, using its own sword on the server side.
		foeSword.m_41720_().m_7203_(foe.m_9236_(), foe, MAIN_HAND);
		// The 4 reflected to foe is not blocked back again: both end at 16, and foe's sword takes
		// no damage and gets no cooldown.
		assertTrue(player.m_6469_(player.m_269291_().playerAttack(foe), 8));
		assertEquals(16, player.getHealth());
		assertEquals(16, foe.getHealth());
		assertEquals(0, foeSword.m_41773_());
		assertFalse(foe.m_36335_().isOnCooldown(Items.f_42388_));
	}

	@Test
	void j26ProjectileHitsIgnoreInvulnerability() throws Exception {
		ServerPlayer player = TestHost.world();
		Mob mob = new Mob(player.m_9236_(), UUID.randomUUID());
		// Two melee hits in a row cost the mob only 1 in total. Two arrow hits of 3 both land,
		// taking it from 99 to 93.
		player.attack(mob);
		player.attack(mob);
		assertEquals(99, mob.getHealth());
		var arrow = player.m_269291_().arrow(new Arrow(player.m_9236_(), player), player);
		assertTrue(mob.m_6469_(arrow, 3));
		assertTrue(mob.m_6469_(arrow, 3));
		assertEquals(93, mob.getHealth());
	}

	@Test
	void j27SwordAutoSwingRepeatsThroughGrass() throws Exception {
		ServerPlayer player = TestHost.world();
		// With the key held for 27 ticks, the sword hits through grass at ticks 0, 13 and 26, one
		// hit every 13 ticks.
		assertEquals(List.of(0, 13, 26), swings(player, Items.f_42388_, Blocks.GRASS, "1".repeat(27)));
	}

	@Test
	void autoSwingNeedsASwordResetsOnReleaseAndStopsAtSolidBlocks() throws Exception {
		ServerPlayer player = TestHost.world();
		// Without a sword only the first press hits. With the sword, a release from tick 5 to 11
		// resets the count, so the press at tick 12 hits at once and the next hit comes at 25.
		// Grass stops the non-sword item, and the wool stops the sword.
		assertEquals(List.of(0), swings(player, Items.f_42386_, Blocks.AIR, "1".repeat(27)));
		assertEquals(List.of(0, 12, 25), swings(player, Items.f_42388_, Blocks.AIR, "11111" + "0".repeat(7) + "1".repeat(14)));
		assertEquals(List.of(), swings(player, Items.f_42386_, Blocks.GRASS, "1"));
		assertEquals(List.of(), swings(player, Items.f_42388_, Blocks.WHITE_WOOL, "1".repeat(14)));
	}

	/** A mob with 100 health 2 blocks in front of the player. */
	static class Mob extends LivingEntity {
		Mob(Level level, UUID id) {
			super(level, 0.6F, 1.95F);
			// The uuid field is set directly, so swings can pair a server mob with a client copy
			// that shares its id.
			uuid = id;
			setPos(0.5, 0, 2.5);
			// Max health is raised to 100 before setHealth, because health is capped at the
			// current maximum.
			m_21051_(Attributes.MAX_HEALTH).setBaseValue(100); setHealth(100);
			level.addFreshEntity(this);
		}

		public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

		protected String getTypeDescriptionId() { return "entity.minecraft.zombie"; }
	}

	private static Minecraft mc() { return Minecraft.m_91087_(); }

	private static void use() { mc().f_91072_.useItem(mc().f_91074_, MAIN_HAND); }

	private static void tick(ServerPlayer player, int ticks) {
		// Each step runs one server tick, with a supplier that always returns true, then one
		// client tick.
		for (int i = 0; i < ticks; i++) { player.server.tickServer(() -> true); mc().tick(); }
	}

	private static void hold(ServerPlayer player, ItemStack main, ItemStack off) {
		for (Player p : List.of(player, mc().f_91074_)) {
			// The server player gets the passed stacks themselves and the client player gets
			// copies, so asserts on a passed stack read the server's state.
			p.m_21008_(MAIN_HAND, p == player ? main : main.m_41777_());
			p.m_21008_(OFF_HAND, p == player ? off : off.m_41777_());
			p.m_150109_().m_36054_(new ItemStack(Items.f_42412_, 64));
		}
	}

	private static LocalPlayer draw(ServerPlayer player, int rapidFire, int ticks) {
		ItemStack bow = new ItemStack(Items.f_42411_);
		// Level 0 leaves the bow plain.
		if (rapidFire > 0) bow.m_41663_(DurabilityModEnchantments.RAPID_FIRE.get(), rapidFire);
		hold(player, bow, ItemStack.f_41583_);
		use();
		tick(player, ticks);
		return mc().f_91074_;
	}

	private static AbstractArrow release(ServerPlayer player) {
		mc().f_91072_.releaseUsingItem(mc().f_91074_);
		// Collects arrows within 9 blocks of the origin and takes the last one listed as the one
		// just fired.
		var arrows = player.m_9236_().getEntities(null, new AABB(-9, -9, -9, 9, 9, 9), e -> e instanceof AbstractArrow);
		return (AbstractArrow) arrows.get(arrows.size() - 1);
	}

	private static List<ItemInHandRenderer.Held> hands() {
		var renderer = new ItemInHandRenderer();
		renderer.renderHandsWithItems(1.0F, new PoseStack(), new MultiBufferSource.BufferSource(), mc().f_91074_, 0);
		return renderer.rendered;
	}

	/** The bow's shake over the host's own at full draw. */
	private static float shakeFactor(int ticks) {
		return (hands().get(0).pose().m31() + 0.52F) / (0.004F * 0.9F * (float) Math.sin(ticks * 1.3F));
	}

	private static int[] bar() {
		var graphics = new GuiGraphics(mc(), new MultiBufferSource.BufferSource());
		mc().gui.render(graphics, 1.0F);
		// The first fill drawn by the GUI is taken as the charge bar.
		var fill = graphics.draws.stream().filter(d -> d.kind().equals("fill")).findFirst().orElseThrow();
		return new int[] {fill.x(), fill.y(), fill.w(), fill.color()};
	}

	/** Attack key per tick ('1' down) at a fresh mob behind a block: the ticks it was hit. */
	private static List<Integer> swings(ServerPlayer player, Item held, Block between, String keys) {
		hold(player, new ItemStack(held), ItemStack.f_41583_);
		// The block goes at (0,1,1) in both levels, between the player and the mob at z 2.5, so
		// both sides see the same obstacle.
		for (Level level : List.of(player.m_9236_(), mc().f_91073_)) level.setBlock(new BlockPos(0, 1, 1), between.defaultBlockState(), 3);
		// seen is the client copy, sharing the server mob's UUID.
		Mob mob = new Mob(player.m_9236_(), UUID.randomUUID()), seen = new Mob(mc().f_91073_, mob.m_20148_());
		KeyMapping attack = mc().f_91066_.f_92096_;
		List<Integer> hits = new ArrayList<>();
		try {
			tick(player, 1);
			for (int t = 0; t < keys.length(); t++) {
				attack.setDown(keys.charAt(t) == '1');
				float health = mob.getHealth();
				tick(player, 1);
				// A hit is counted on the tick the server mob's health drops.
				if (mob.getHealth() < health) hits.add(t);
			}
		} finally {
			// Releasing the key, draining queued clicks and discarding both mobs keeps one swings
			// call from leaking into the next within the same test.
			attack.setDown(false);
			while (attack.consumeClick()) ;
			mob.discard(); seen.discard();
		}
		return hits;
	}
}
