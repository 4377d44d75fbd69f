// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the vanilla sounds that are named.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	private SoundEvents() {}

	public static final SoundEvent f_11675_ = register("item.armor.equip_generic");
	public static final SoundEvent f_11678_ = register("item.armor.equip_leather");
	public static final SoundEvent f_11887_ = register("block.enchantment_table.use");
	public static final SoundEvent f_11970_ = register("item.honey_bottle.drink");
	public static final SoundEvent f_12344_ = register("entity.sheep.shear");
	public static final SoundEvent f_12471_ = register("block.smithing_table.use");
	public static final SoundEvent f_12642_ = register("block.wool.place");
	public static final SoundEvent f_144243_ = register("block.amethyst_block.chime");
	public static final SoundEvent f_215740_ = register("block.sculk_catalyst.bloom");

	/**
	 * Makes the event without adding it to the sound-event registry, as Minecraft's register does.
	 */
	private static SoundEvent register(String id) { return SoundEvent.createVariableRangeEvent(new ResourceLocation(id)); }
}
