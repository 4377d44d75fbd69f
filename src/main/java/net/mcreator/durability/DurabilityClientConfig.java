/*
 * Builds the client config spec with one setting, a boolean in the "visual" section that defaults
 * to true. The spec is built once, in the static initialiser, when the class loads.
 */
package net.mcreator.durability;

import net.minecraftforge.common.ForgeConfigSpec;

public class DurabilityClientConfig {
    public static ForgeConfigSpec.BooleanValue DO_DURABILITY_STACK;

    public static ForgeConfigSpec CLIENT_CONFIG;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("visual");
        DO_DURABILITY_STACK = builder
                .comment("Show custom durability-style stack bars & labels")
                .define("doDurabilityStack", true);
        builder.pop();

        CLIENT_CONFIG = builder.build();
    }
}
