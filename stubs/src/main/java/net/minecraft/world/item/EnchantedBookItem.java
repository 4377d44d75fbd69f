// Stand-in for Minecraft's net.minecraft.world.item.EnchantedBookItem: a book holding enchantments under "StoredEnchantments".
package net.minecraft.world.item;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;

public class EnchantedBookItem extends Item {
	public EnchantedBookItem(Properties properties) { super(properties); }
	public boolean m_5812_(ItemStack stack) { return true; }
	public boolean isEnchantable(ItemStack stack) { return false; }

	public static ListTag m_41163_(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		return tag != null ? tag.m_128437_("StoredEnchantments", 10) : new ListTag();
	}

	public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		ItemStack.appendEnchantmentNames(tooltip, m_41163_(stack));
	}

	public static void m_41153_(ItemStack stack, EnchantmentInstance instance) {
		ListTag list = m_41163_(stack);
		ResourceLocation id = EnchantmentHelper.getEnchantmentId(instance.f_44947_);
		boolean found = false;
		for (int i = 0; i < list.size() && !found; i++) {
			CompoundTag entry = list.m_128728_(i);
			if (id.equals(EnchantmentHelper.m_182446_(entry))) {
				found = true;
				if (EnchantmentHelper.getEnchantmentLevel(entry) < instance.f_44948_) entry.putShort("lvl", (short) instance.f_44948_);
			}
		}
		if (!found) list.add(EnchantmentHelper.storeEnchantment(id, instance.f_44948_));
		stack.m_41784_().m_128365_("StoredEnchantments", list);
	}

	public static ItemStack m_41161_(EnchantmentInstance instance) {
		ItemStack book = new ItemStack(Items.f_42690_);
		m_41153_(book, instance);
		return book;
	}
}
