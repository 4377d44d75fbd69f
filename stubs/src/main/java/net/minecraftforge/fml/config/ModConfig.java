// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig: a registered config spec and its toml file.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER;

		public String extension() {
			return name().toLowerCase(java.util.Locale.ROOT);
		}
	}

	private final Type type;
	private final ForgeConfigSpec spec;
	private final String modId;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
		this.type = type;
		this.spec = spec;
		this.modId = modId;
	}

	public Type getType() {
		return type;
	}

	public String getFileName() {
		return modId + "-" + type.extension() + ".toml";
	}

	/**
	 * Forge loads configs through its config tracker, which also watches the file; this loads and
	 * saves once.
	 */
	public void load(Path configDir) {
		CommentedFileConfig file = CommentedFileConfig.builder(configDir.resolve(getFileName())).sync().preserveInsertionOrder().build();
		file.load();
		spec.setConfig(file);
		file.save();
	}
}
