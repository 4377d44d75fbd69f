// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec: typed config values bound to a night-config toml config.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private CommentedConfig config;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	/**
	 * Unlike Forge, keys the spec does not define are kept, and the corrected config is never
	 * saved.
	 */
	public void setConfig(CommentedConfig config) {
		for (ConfigValue<?> v : values) {
			if (!v.valid.test(config.get(v.path))) config.set(v.path, v.defaultValue);
			if (v.comment != null) config.setComment(v.path, v.comment);
		}
		this.config = config;
	}

	public static class Builder {
		private final List<String> current = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder push(String path) {
			current.addAll(Arrays.asList(path.split("\\.")));
			return this;
		}

		public Builder pop() {
			// Forge throws IllegalArgumentException for this, not IllegalStateException.
			if (current.isEmpty()) throw new IllegalStateException("pop() without push()");
			current.remove(current.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(fullPath(path), defaultValue, takeComment(null)));
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(fullPath(path), defaultValue, takeComment("Range: " + min + " ~ " + max), min, max));
		}

		public ForgeConfigSpec build() {
			if (!current.isEmpty()) throw new IllegalStateException("Missing pop() for " + current);
			ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
			for (ConfigValue<?> v : values) v.spec = spec;
			return spec;
		}

		private List<String> fullPath(String path) {
			List<String> p = new ArrayList<>(current);
			p.addAll(Arrays.asList(path.split("\\.")));
			return List.copyOf(p);
		}

		private String takeComment(String extra) {
			String c = comment == null ? extra : extra == null ? comment : comment + "\n" + extra;
			comment = null;
			return c == null ? null : " " + c.replace("\n", "\n ");
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		final List<String> path;
		final T defaultValue;
		final String comment;
		final Predicate<Object> valid;
		ForgeConfigSpec spec;

		ConfigValue(List<String> path, T defaultValue, String comment, Predicate<Object> valid) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.valid = valid;
		}

		Object raw() {
			if (spec == null || spec.config == null) throw new IllegalStateException("Config value " + String.join(".", path) + " read before its config was loaded");
			return spec.config.get(path);
		}

		@Override
		@SuppressWarnings("unchecked")
		public T get() {
			return (T) raw();
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, boolean defaultValue, String comment) {
			super(path, defaultValue, comment, o -> o instanceof Boolean);
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(List<String> path, double defaultValue, String comment, double min, double max) {
			super(path, defaultValue, comment, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
		}

		@Override
		public Double get() {
			return ((Number) raw()).doubleValue();
		}
	}
}
