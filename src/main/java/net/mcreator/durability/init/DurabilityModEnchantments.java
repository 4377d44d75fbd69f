/*
 * Declares the mod's six custom enchantments in a Forge deferred register, each built by a
 * supplier that runs only when Forge fires the enchantment registry event. The bow mixin reads the
 * rapid fire entry through get(), which works only after that registration has happened.
 */
package net.mcreator.durability.init;

import net.mcreator.durability.enchantment.BreakingEnchantment;
import net.mcreator.durability.enchantment.CleavingEnchantment;
import net.mcreator.durability.enchantment.ObfuscationEnchantment;
import net.mcreator.durability.enchantment.OpacityEnchantment;
import net.mcreator.durability.enchantment.RapidFireEnchantment;
import net.mcreator.durability.enchantment.VoidingEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DurabilityModEnchantments {
	/**
	 * This stays first, because static fields initialize in textual order and every entry below
	 * calls register on it.
	 */
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "durability");
	public static final RegistryObject<Enchantment> OBFUSCATION = REGISTRY.register("obfuscation", () -> new ObfuscationEnchantment());
	public static final RegistryObject<Enchantment> OPACITY = REGISTRY.register("opacity", () -> new OpacityEnchantment());
	public static final RegistryObject<Enchantment> BREAKING = REGISTRY.register("breaking", () -> new BreakingEnchantment());
	public static final RegistryObject<Enchantment> VOIDING = REGISTRY.register("voiding", () -> new VoidingEnchantment());
	/**
	 * The bow mixin scales the draw time by 35 % per level of this enchantment, so level 2 turns
	 * 10 ticks into 17.
	 */
	public static final RegistryObject<Enchantment> RAPID_FIRE = REGISTRY.register("rapid_fire", () -> new RapidFireEnchantment());
	public static final RegistryObject<Enchantment> CLEAVING = REGISTRY.register("cleaving", () -> new CleavingEnchantment());
}
