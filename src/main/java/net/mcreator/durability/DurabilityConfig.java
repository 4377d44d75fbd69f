/*
 * Declares the mod's common configuration as a single Forge config spec. A static initializer
 * hands a fresh builder to the nested Common class, whose constructor defines every option in
 * named sections, and only then is the spec built. The built spec and the Common holder share the
 * same value objects, so options read through COMMON reflect whatever the loaded spec holds. Every
 * option is a boolean defaulting to true, except one bounded double for anvil XP scaling.
 */
package net.mcreator.durability;

import net.minecraftforge.common.ForgeConfigSpec;

public class DurabilityConfig {
    /**
     * Built spec describing every key, default and range that Common defines; this is the object
     * registered with Forge for loading.
     */
    public static final ForgeConfigSpec COMMON_SPEC;
    /**
     * Holder of the typed value handles; read options through these fields once the config has
     * loaded.
     */
    public static final Common COMMON;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Common must be constructed before build(), because build() only captures entries already
        // defined on the builder; swapping these two lines would produce a spec with no options.
        COMMON = new Common(builder);
        COMMON_SPEC = builder.build();
    }

    /**
     * Groups the value handles; each final field is assigned exactly once in the constructor
     * below.
     */
    public static class Common {

        // ── Durability ────────────────────────────────────────────────────────
        public final ForgeConfigSpec.BooleanValue enableTemplateDurability;
        public final ForgeConfigSpec.BooleanValue isHorseArmorEnchant;
        public final ForgeConfigSpec.BooleanValue fletchingUse;
        // ── Stacking ──────────────────────────────────────────────────────────
        public final ForgeConfigSpec.BooleanValue enableItemStackIncrease;
        // ── Enchanted Books ───────────────────────────────────────────────────
        public final ForgeConfigSpec.BooleanValue customEnchanting;
        public final ForgeConfigSpec.BooleanValue enableBookRarity;
        public final ForgeConfigSpec.BooleanValue weaponEnchTools;
        public final ForgeConfigSpec.BooleanValue removeEnchMutex;
        // ── Anvil ─────────────────────────────────────────────────────────────
        public final ForgeConfigSpec.BooleanValue enableAnvilRepairCost;
        public final ForgeConfigSpec.BooleanValue enableAnvilRequirement;
        public final ForgeConfigSpec.DoubleValue  anvilXpScaling;
        // ── Visuals ───────────────────────────────────────────────────────────
        public final ForgeConfigSpec.BooleanValue fullArmorEnchantGlint;

        // ── Combat ────────────────────────────────────────────────────────────
        public final ForgeConfigSpec.BooleanValue swordBlocking;
        public final ForgeConfigSpec.BooleanValue projectileIFrames;
        public final ForgeConfigSpec.BooleanValue bowUseInaccuracy;
        public final ForgeConfigSpec.BooleanValue swordAutoSwing;

        // ── Anvil Additions ───────────────────────────────────────────────────
        public final ForgeConfigSpec.BooleanValue anvilAdditions;
        public final ForgeConfigSpec.BooleanValue soulboundItems;
        public final ForgeConfigSpec.BooleanValue diamondDurability;

        // ── Wandering Trader ──────────────────────────────────────────────────
        public final ForgeConfigSpec.BooleanValue wanderingEnchants;

        // ── Tool Display ──────────────────────────────────────────────────────
        public final ForgeConfigSpec.BooleanValue specialToolDisplay;



        /**
         * Defines options in written order, so each key's path is its pushed section plus its
         * name, for example "anvil.anvilXpScaling".
         */
        public Common(ForgeConfigSpec.Builder builder) {
            // Every push is matched by a pop before the next section starts; a missing pop would
            // nest the following sections inside this one and change their keys.
            builder.push("durability");
            this.enableTemplateDurability = builder.comment("Enable durability on Smithing Templates").define("enableTemplateDurability", true);
            this.isHorseArmorEnchant = builder.comment("Allow horse armor to be enchanted like regular armor").define("isHorseArmorEnchant", true);
            this.fletchingUse = builder.comment("Enable fletching table GUI").define("fletchingUse", true);
            // Although declared under their own headings above, this option and the next are
            // defined inside the "durability" section, so their keys are
            // "durability.wanderingEnchants" and "durability.specialToolDisplay".
            this.wanderingEnchants = builder.comment("Enable wandering traders to sell treasure enchantments").define("wanderingEnchants", true);
            this.specialToolDisplay = builder.comment("Enable special tool displays (compass coords, clock time, spyglass info, recovery compass distance)").define("specialToolDisplay", true);
            builder.pop();

            builder.push("stacking");
            this.enableItemStackIncrease = builder.comment("Enable custom stack size increases").define("enableItemStackIncrease", true);
            builder.pop();

            builder.push("enchanted_books");
            this.customEnchanting  = builder.comment("Enable custom enchanting system").define("customEnchanting", true);
            this.enableBookRarity  = builder.comment("Enable rarity override for enchanted books").define("enableBookRarity", true);
            this.weaponEnchTools   = builder.comment("Allow weapon enchantments (e.g. Sharpness, Smite, Looting) to apply to tools like pickaxes, axes, and shovels").define("weaponEnchTools", true);
            this.removeEnchMutex   = builder.comment("Allow normally mutually exclusive enchantments to coexist (e.g. Sharpness + Smite, Protection + Fire Prot, Infinity + Mending, Multishot + Piercing)").define("removeEnchMutex", true);
            builder.pop();

            builder.push("anvil");
            this.enableAnvilRepairCost  = builder.comment("Enable anvil repair/rename costs (false = free repairs/renames)").define("enableAnvilRepairCost", true);
            this.enableAnvilRequirement = builder.comment("Enable anvil XP requirement clamp (false = no 'Too Expensive', XP cost as % only)").define("enableAnvilRequirement", true);
            // Bounded from 0.0 to 1.0 with a default of 0.1. A file value such as 1.5 lies outside
            // the range and fails validation, and Forge's correction then replaces it with the
            // default.
            this.anvilXpScaling         = builder.comment("Scaling factor for XP cost when using an anvil. Ex. 0.1 = 10%, 0.5 = 50%, 1.0 = 100%").defineInRange("anvilXpScaling", 0.1D, 0.0D, 1.0D);
            this.anvilAdditions         = builder.comment("Enable custom anvil additions (special item interactions)").define("anvilAdditions", true);
            this.soulboundItems         = builder.comment("Enable Soulbound mechanic (Echo Shard in anvil)").define("soulboundItems", true);
            this.diamondDurability      = builder.comment("Enable Diamond Durability mechanic (item undying from breaking from diamonds in anvil)").define("diamondDurability", true);
            builder.pop();

            builder.push("visuals");
            this.fullArmorEnchantGlint = builder.comment("Show a glint effect when wearing a full enchanted armor set").define("fullArmorEnchantGlint", true);
            builder.pop();

            // Combat options; like every boolean here they default to true, so a newly generated
            // file turns all of them on.
            builder.push("combat");
            this.swordBlocking    = builder.comment("Enable blocking with swords (reflect, reduce, and cancel knockback)").define("swordBlocking", true);
            // Despite the name, the option's own description says that true disables
            // invulnerability ticks for projectile damage rather than enabling them.
            this.projectileIFrames = builder.comment("Disable i-frames (invulnerability ticks) for projectile damage").define("projectileIFrames", true);
            this.bowUseInaccuracy = builder.comment("Enable extra bow inaccuracy and crit cancel if overdrawn (holding past 30 ticks)").define("bowUseInaccuracy", true);
            this.swordAutoSwing   = builder.comment("Enable hold-to-attack autoswing for swords (continuous attacks while holding left-click)").define("swordAutoSwing", true);
            // This last pop returns the builder to its root, leaving it balanced for the build()
            // call in the static initializer.
            builder.pop();

        }
    }
}
