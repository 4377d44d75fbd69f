package net.mcreator.durability.mixins;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Makes swords usable: holding use raises the sword to block. LivingEntityBlockMixin and
 * SwordBlocking act while the sword is in use.
 */
@Mixin(SwordItem.class)
public abstract class SwordItemMixin extends Item {

	/**
	 * Present only so the class compiles as an Item subclass. Mixin does not merge this
	 * constructor into the target.
	 */
	private SwordItemMixin(Item.Properties properties) { super(properties); }

	/** Merged into SwordItem as an override; vanilla SwordItem does not declare these three. */
	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BLOCK;
	}

	/** Blocking lasts as long as use is held, like a shield. */
	@Override
	public int m_8105_(ItemStack stack) {
		return 72000;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}
}
