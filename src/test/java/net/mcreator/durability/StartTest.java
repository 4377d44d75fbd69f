/*
 * Checks the mod's start-up. After TestHost.world(), the mod's ids must resolve in each registry,
 * its menus must have screens and its brewing recipe must give ECHOING_BOTTLE. Then Agent must
 * report every mixin named in durability.mixins.json as applied, with no errors. The second test
 * edits the common config file on disk, reloads it through ModConfig.load and reads the values
 * back. It restores the original text in a finally block so later tests see the defaults.
 */
package net.mcreator.durability;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.Test;
import net.minecraft.client.gui.screens.MenuScreens;
import standin.Agent;
import standin.Loader;

class StartTest {
	@Test
	void j1StartRegistersEverythingAndAppliesEveryMixin() throws Exception {
		TestHost.world();
		for (String id : List.of("gilding_table", "echoing_chamber"))
			assertNotNull(BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation("durability", id)));
		for (String id : List.of("echoing_bottle", "cloak_helmet", "gilding_table", "echoing_chamber"))
			assertNotNull(BuiltInRegistries.ITEM.m_7745_(new ResourceLocation("durability", id)));
		for (String id : List.of("obfuscation", "opacity", "breaking", "voiding", "rapid_fire", "cleaving"))
			assertNotNull(BuiltInRegistries.f_256876_.m_7745_(new ResourceLocation("durability", id)));
		for (String id : List.of("custom_enchantment", "gilding_table_menu", "echoing_chamber", "fletching_menu")) {
			var type = BuiltInRegistries.MENU.m_7745_(new ResourceLocation("durability", id));
			assertTrue(MenuScreens.getScreenFactory(type, null, 0, null).isPresent(), id);
		}
		assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.m_7745_(new ResourceLocation("durability", "echoing_chamber")));
		// The brewing registry must turn a f_42612_ base with a f_220224_ ingredient into the
		// mod's ECHOING_BOTTLE.
		assertEquals(net.mcreator.durability.init.DurabilityModItems.ECHOING_BOTTLE.get(), BrewingRecipeRegistry.getOutput(new ItemStack(Items.f_42612_), new ItemStack(Items.f_220224_)).m_41720_());

		// Both the "mixins" and "client" arrays are collected. If the JSON is not on the test
		// classpath, getResourceAsStream gives null and the InputStreamReader constructor throws
		// NullPointerException.
		JsonObject config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/durability.mixins.json"))).getAsJsonObject();
		List<String> mixins = new ArrayList<>();
		config.getAsJsonArray("mixins").forEach(e -> mixins.add(e.getAsString()));
		config.getAsJsonArray("client").forEach(e -> mixins.add(e.getAsString()));
		// Agent.ERRORS and Agent.APPLIED are read after standin.Main runs; on failure the message
		// lists only the names that were not applied.
		standin.Main.main(new String[0]);
		assertEquals(List.of(), Agent.ERRORS);
		assertTrue(Agent.APPLIED.containsAll(mixins), () -> "not applied: " + mixins.stream().filter(m -> !Agent.APPLIED.contains(m)).toList());
	}

	@Test
	void j2ConfigFilesHoldDefaultsAndReadEditsBack() throws Exception {
		Loader.load();
		String common = Files.readString(Loader.CONFIG_DIR.resolve("durability-common.toml"));
		assertTrue(common.contains("[anvil]") && common.contains("anvilXpScaling = 0.1"), common);
		assertTrue(Files.readString(Loader.CONFIG_DIR.resolve("durability-client.toml")).contains("doDurabilityStack = true"));
		ModConfig commonConfig = ModLoadingContext.get().getConfigs().stream().filter(c -> c.getType() == ModConfig.Type.COMMON).findFirst().orElseThrow();
		try {
			Files.writeString(Loader.CONFIG_DIR.resolve("durability-common.toml"), common.replace("anvilXpScaling = 0.1", "anvilXpScaling = 0.5").replace("fletchingUse = true", "fletchingUse = false"));
			commonConfig.load(Loader.CONFIG_DIR);
			assertEquals(0.5, DurabilityConfig.COMMON.anvilXpScaling.get());
			assertFalse(DurabilityConfig.COMMON.fletchingUse.get());
			// A value of 4.0 is not accepted, and the getter falls back to the default 0.1. This
			// write starts from the original text, so fletchingUse is true again.
			Files.writeString(Loader.CONFIG_DIR.resolve("durability-common.toml"), common.replace("anvilXpScaling = 0.1", "anvilXpScaling = 4.0"));
			commonConfig.load(Loader.CONFIG_DIR);
			assertEquals(0.1, DurabilityConfig.COMMON.anvilXpScaling.get());
		} finally {
			// Restores the file and reloads it even after a failed assertion, because the config
			// directory is shared with the other tests.
			Files.writeString(Loader.CONFIG_DIR.resolve("durability-common.toml"), common);
			commonConfig.load(Loader.CONFIG_DIR);
		}
	}
}
