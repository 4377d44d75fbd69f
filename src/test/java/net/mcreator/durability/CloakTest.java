/*
 * Tests for the cloak helmet, each on a server player from TestHost.world() checked against the
 * client Minecraft instance. An unnamed helmet hides the wearer's name in name tags, in the
 * display name and in death messages. A named helmet puts its name in place of the wearer's, and
 * the skin follows through DisguiseTracker and ProfileService. Skin changes are polled for with
 * waitFor, and each render goes through a fresh EntityRenderDispatcher whose recorded output is
 * read back.
 */
package net.mcreator.durability;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import net.mcreator.durability.init.DurabilityModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import standin.*;

class CloakTest {
	private static final Minecraft MC = Minecraft.m_91087_();

	/**
	 * Runs once before all tests, so the profile API and session server properties both hold the
	 * single address that ProfileService.start() returns.
	 */
	@BeforeAll
	static void profiles() throws Exception {
		String base = ProfileService.start();
		System.setProperty("durability.profileApi", base);
		System.setProperty("durability.sessionServer", base);
	}

	@Test
	void j33CloakHelmetHidesTheWearer() throws Exception {
		ServerPlayer player = TestHost.world();
		assertTrue(Loader.TABS.get(CreativeModeTabs.f_256797_).stream().anyMatch(s -> s.m_150930_(DurabilityModItems.CLOAK_HELMET.get())));
		LocalPlayer client = MC.f_91074_;
		ItemEntity bob = new ItemEntity(client.m_9236_(), 0, 0, 0, new ItemStack(Items.f_42383_));
		bob.setCustomName(Component.m_237113_("Bob"));
		// Before the helmet is worn, rendering the client player and the named item entity yields
		// only the "Dev" tag.
		assertEquals(List.of("Dev"), render(client, bob).nameTags.stream().map(t -> t.text()).toList());
		// The helmet goes on both players. The server side decides the display name and the death
		// message, and the client side decides the name tags.
		player.setItemSlot(EquipmentSlot.HEAD, cloak(null));
		client.setItemSlot(EquipmentSlot.HEAD, cloak(null));
		assertEquals("???", player.m_5446_().getString());
		assertEquals(List.of(), render(client, bob).nameTags);
		// kill returns the last chat message, which here is the death message under the hidden
		// name.
		assertEquals("??? mysteriously died", kill(player, null));
	}

	@Test
	void deathMessagesShowTheHelmetNameOrHideTheKiller() throws Exception {
		// Each victim is a fresh player from join, because kill deals 100 damage. Ids 2, 3 and 4
		// keep their UUIDs distinct.
		ServerPlayer player = TestHost.world(), killer = join(player, "Killer", 2);
		player.setItemSlot(EquipmentSlot.HEAD, cloak("Ghost"));
		assertEquals("Ghost was slain by Killer", kill(player, killer));
		killer.setItemSlot(EquipmentSlot.HEAD, cloak(null));
		assertEquals("Ann was slain by ???", kill(join(player, "Ann", 3), killer));
		killer.setItemSlot(EquipmentSlot.HEAD, cloak("Shade"));
		assertEquals("Bo was slain by Shade", kill(join(player, "Bo", 4), killer));
	}

	@Test
	void j34NamedHelmetDisguisesTheWearer() throws Exception {
		ServerPlayer player = TestHost.world();
		BufferedImage skin = new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB);
		skin.setRGB(0, 20, 0xFFFF0000);
		// The true flag given here comes back below as the "slim" model. The next test registers
		// with false and expects "default".
		ProfileService.register("Notch", skin, true);
		LocalPlayer client = MC.f_91074_;
		ResourceLocation vanilla = client.getSkinTextureLocation(), notch = new ResourceLocation("durability", "skins/notch");
		player.setItemSlot(EquipmentSlot.HEAD, cloak("Notch"));
		assertEquals("Notch", DisguiseTracker.getDisguise(player.m_20148_()));
		assertTrue(waitFor(() -> notch.equals(skin(client))));
		assertEquals("slim", render(client).drawn.get(0).model());
		// The 64x32 image is expected back 64 high. The red pixel set at (0,20) is read at
		// (27,52). 0xFFFF0000 in BufferedImage's ARGB reads back as 0xFF0000FF, with red and blue
		// swapped.
		NativeImage image = pixels(notch);
		assertEquals(64, image.m_85084_());
		assertEquals(0xFF0000FF, image.m_84985_(27, 52)); // the right leg's outer side, mirrored to the left leg's
		// Clearing the slot is checked without waitFor, so the disguise and the vanilla skin are
		// expected back at once.
		player.setItemSlot(EquipmentSlot.HEAD, ItemStack.f_41583_);
		assertNull(DisguiseTracker.getDisguise(player.m_20148_()));
		assertEquals(vanilla, skin(client));
	}

	@Test
	void disguiseReachesTrackingPlayersWithModernSkinsUnchanged() throws Exception {
		ServerPlayer player = TestHost.world();
		ServerPlayer other = join(player, "Other", 1);
		RemotePlayer seen = new RemotePlayer(MC.f_91073_, other.getGameProfile());
		MC.f_91073_.addFreshEntity(seen);
		BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
		skin.setRGB(20, 52, 0xFF0000FF);
		ProfileService.register("Jeb", skin, false);
		ResourceLocation jeb = new ResourceLocation("durability", "skins/jeb");
		// The padded " Jeb " is expected to resolve to the same skins/jeb location as an unpadded,
		// lower-case name.
		other.setItemSlot(EquipmentSlot.HEAD, cloak(" Jeb "));
		// seen is a client-side RemotePlayer with the other player's profile, so this checks that
		// a disguise set on the server reaches another client entity.
		assertTrue(waitFor(() -> jeb.equals(skin(seen))));
		assertEquals("default", seen.getModelName());
		// A 64x64 image keeps its layout: the pixel stays at (20,52), only with red and blue
		// swapped.
		assertEquals(0xFFFF0000, pixels(jeb).m_84985_(20, 52));
		other.setItemSlot(EquipmentSlot.HEAD, cloak(null));
		assertNull(DisguiseTracker.getDisguise(other.m_20148_()));
	}

	@Test
	void unknownNameKeepsTheVanillaSkinAndIsAskedAgain() throws Exception {
		ServerPlayer player = TestHost.world();
		LocalPlayer client = MC.f_91074_;
		ResourceLocation vanilla = client.getSkinTextureLocation();
		player.setItemSlot(EquipmentSlot.HEAD, cloak("Nobody"));
		// Waits until "nobody" has been looked up at least twice while the vanilla skin stays, so
		// a failed name is asked again. After the name is registered, a later lookup picks up the
		// new skin.
		assertTrue(waitFor(() -> vanilla.equals(skin(client)) && ProfileService.LOOKUPS.getOrDefault("nobody", 0) >= 2));
		ProfileService.register("Nobody", new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), false);
		assertTrue(waitFor(() -> new ResourceLocation("durability", "skins/nobody").equals(skin(client))));
	}

	private static ItemStack cloak(String name) {
		ItemStack stack = new ItemStack(DurabilityModItems.CLOAK_HELMET.get());
		// null gives an unnamed helmet. Any other value becomes the stack's custom name.
		return name == null ? stack : stack.m_41714_(Component.m_237113_(name));
	}

	private static ServerPlayer join(ServerPlayer player, String name, long id) {
		// new UUID(0, id) keeps joined players apart only as long as callers pass distinct ids.
		ServerPlayer joined = new ServerPlayer(player.server, player.serverLevel(), new GameProfile(new UUID(0, id), name));
		player.server.m_6846_().placeNewPlayer(joined);
		return joined;
	}

	private static String kill(ServerPlayer victim, ServerPlayer killer) {
		// Deals 100 damage, generic when killer is null and otherwise a player attack from killer.
		// The message read is the last one in the victim's chatMessages.
		victim.m_6469_(killer == null ? victim.m_269291_().generic() : victim.m_269291_().playerAttack(killer), 100);
		return victim.chatMessages.get(victim.chatMessages.size() - 1).getString();
	}

	private static EntityRenderDispatcher render(Entity... entities) {
		// A fresh dispatcher per call means drawn and nameTags hold only this call's entities.
		EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
		for (Entity e : entities) dispatcher.render(e, 0, 0, 0, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
		return dispatcher;
	}

	/**
	 * Reads the skin of the first drawn entry, which is the given player since it is rendered
	 * alone.
	 */
	private static ResourceLocation skin(AbstractClientPlayer player) { return render(player).drawn.get(0).skin(); }

	private static NativeImage pixels(ResourceLocation texture) {
		// The cast requires the texture registered under the location to be a DynamicTexture.
		return ((DynamicTexture) MC.m_91097_().getTexture(texture)).getPixels();
	}

	private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls up to 1000 times with a 10 ms sleep and a client tick between checks, about 10
		// seconds in all. The result is the condition's last value, so a timeout shows up as
		// false.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			MC.tick();
		}
		return done.getAsBoolean();
	}
}
