// Stand-in for Minecraft's net.minecraft.world.item.BookItem: a plain book, enchantable one at a time.
package net.minecraft.world.item;

public class BookItem extends Item {
	public BookItem(Properties properties) { super(properties); }
	public boolean isEnchantable(ItemStack stack) { return stack.m_41613_() == 1; }
	public int getEnchantmentValue() { return 1; }
}
