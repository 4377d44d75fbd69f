// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext: collects the configs the mod registers.
package net.minecraftforge.fml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private final List<ModConfig> configs = new CopyOnWriteArrayList<>();
	private String activeModId;

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public void setActiveModId(String modId) {
		activeModId = modId;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		// Forge uses its active mod container; here setActiveModId must come first, or this
		// throws.
		if (activeModId == null) throw new IllegalStateException("registerConfig called outside mod loading");
		configs.add(new ModConfig(type, spec, activeModId));
	}

	public List<ModConfig> getConfigs() {
		return configs;
	}
}
