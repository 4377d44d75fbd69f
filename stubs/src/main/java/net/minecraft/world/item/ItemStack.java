// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: plain item stack (item, count, tag).
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import java.util.*;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	@Nullable private final Item item;
	private int count;
	@Nullable private CompoundTag tag;

	public ItemStack(@Nullable ItemLike item) { this(item, 1); }

	public ItemStack(@Nullable ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
	public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
	public int m_41613_() { return m_41619_() ? 0 : count; }
	public void m_41764_(int count) { this.count = count; }
	public void m_41769_(int increment) { count += increment; }
	public void m_41774_(int amount) { count -= amount; }
	public boolean m_150930_(Item item) { return m_41720_() == item; }
	public boolean m_204117_(TagKey<Item> tag) { return TagLoader.load(tag).contains(BuiltInRegistries.ITEM.getKey(m_41720_())); }
	public int m_41741_() { return m_41720_().m_41459_(); }
	public int m_41779_() { return m_41720_().m_8105_(this); }
	public Rarity getRarity() { return m_41720_().getRarity(this); }
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) { return m_41720_().getDefaultAttributeModifiers(slot); }

	public ItemStack split(int amount) {
		ItemStack part = m_41777_();
		part.m_41764_(Math.min(amount, m_41613_()));
		m_41774_(part.m_41613_());
		return part;
	}

	public boolean m_41763_() { return !m_41619_() && item.getMaxDamage() > 0 && (tag == null || !tag.m_128471_("Unbreakable")); }
	public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
	public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
	public int m_41776_() { return m_41720_().getMaxDamage(); }

	/**
	 * Vanilla rolls Unbreaking to spare each point of damage and awards a break statistic, whereas
	 * here the full amount is always added.
	 */
	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		if (!m_41763_() || entity.m_9236_().f_46443_ || entity instanceof Player p && p.m_150110_().f_35937_) return;
		int damage = m_41773_() + Math.max(0, amount);
		if (damage < m_41776_()) { m_41721_(damage); return; }
		onBroken.accept(entity);
		m_41774_(1);
		m_41721_(0);
	}

	public void mineBlock(net.minecraft.world.level.Level level, net.minecraft.world.level.block.state.BlockState state, net.minecraft.core.BlockPos pos, Player player) { m_41720_().mineBlock(this, level, state, pos, player); }

	public boolean m_41782_() { return tag != null; }
	@Nullable public CompoundTag m_41783_() { return tag; }
	public CompoundTag m_41784_() { return tag != null ? tag : (tag = new CompoundTag()); }
	public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }
	@Nullable public CompoundTag m_41737_(String key) { return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null; }

	public CompoundTag getOrCreateTagElement(String key) {
		CompoundTag element = m_41737_(key);
		if (element == null) m_41784_().m_128365_(key, element = new CompoundTag());
		return element;
	}

	public ItemStack m_41777_() {
		if (m_41619_()) return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null) copy.tag = tag.m_6426_();
		return copy;
	}

	public static boolean m_41728_(ItemStack a, ItemStack b) { return a.m_41619_() && b.m_41619_() || a.m_41613_() == b.m_41613_() && m_150942_(a, b); }
	public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()); }
	public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()) && (a.m_41619_() || Objects.equals(a.tag, b.tag)); }

	public static ItemStack m_41712_(CompoundTag saved) {
		Item item = BuiltInRegistries.ITEM.m_7745_(ResourceLocation.m_135820_(saved.m_128461_("id")));
		if (item == null) return f_41583_;
		ItemStack stack = new ItemStack(item, saved.getByte("Count"));
		if (saved.m_128425_("tag", 10)) stack.tag = saved.m_128469_("tag").m_6426_();
		return stack;
	}

	public CompoundTag m_41739_(CompoundTag out) {
		out.putString("id", String.valueOf(BuiltInRegistries.ITEM.getKey(m_41720_())));
		out.putByte("Count", (byte) m_41613_());
		if (tag != null) out.m_128365_("tag", tag.m_6426_());
		return out;
	}

	/**
	 * Given a null name, vanilla creates the display compound if it is absent and removes only its
	 * Name, which can leave an empty display compound. This stub instead clears it through
	 * resetHoverName.
	 */
	public ItemStack m_41714_(@Nullable Component name) {
		if (name == null) resetHoverName();
		else getOrCreateTagElement("display").putString("Name", Component.Serializer.m_130703_(name));
		return this;
	}

	/**
	 * Vanilla drops an empty tag even when there is no display compound, whereas this returns
	 * early and keeps that tag.
	 */
	public void resetHoverName() {
		CompoundTag display = m_41737_("display");
		if (display == null) return;
		display.m_128473_("Name");
		if (display.isEmpty()) tag.m_128473_("display");
		if (tag.isEmpty()) tag = null;
	}

	public boolean m_41788_() { return m_41737_("display") != null && m_41737_("display").m_128425_("Name", 8); }

	public Component m_41786_() {
		MutableComponent name = m_41788_() ? Component.Serializer.fromJson(m_41737_("display").m_128461_("Name")) : null;
		return name != null ? name : m_41720_().getName(this);
	}

	/**
	 * Vanilla also adds attribute modifiers, the unbreakable line and can-destroy and can-place-on
	 * entries, plus durability, item id and tag count in advanced mode. This stub gives only the
	 * name, item text, enchantments and lore.
	 */
	public List<Component> getTooltipLines(@Nullable Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>();
		MutableComponent name = Component.m_237113_("").append(m_41786_()).m_130940_(getRarity().color);
		lines.add(m_41788_() ? name.m_130940_(ChatFormatting.ITALIC) : name);
		int hideFlags = tag == null ? 0 : tag.m_128451_("HideFlags");
		if ((hideFlags & 32) == 0) m_41720_().appendHoverText(this, player == null ? null : player.m_9236_(), lines, flag);
		if ((hideFlags & 1) == 0) appendEnchantmentNames(lines, m_41785_());
		CompoundTag display = m_41737_("display");
		if (display != null) for (Tag line : display.m_128437_("Lore", 8)) {
			MutableComponent c = Component.Serializer.fromJson(line.getAsString());
			if (c != null) lines.add(Component.m_237113_("").append(c).m_130940_(ChatFormatting.DARK_PURPLE).m_130940_(ChatFormatting.ITALIC));
		}
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
		return lines;
	}

	public static void appendEnchantmentNames(List<Component> lines, ListTag enchantments) {
		for (int i = 0; i < enchantments.size(); i++) {
			Enchantment enchantment = BuiltInRegistries.f_256876_.m_7745_(EnchantmentHelper.m_182446_(enchantments.m_128728_(i)));
			if (enchantment != null) lines.add(enchantment.m_44700_(EnchantmentHelper.getEnchantmentLevel(enchantments.m_128728_(i))));
		}
	}

	public ListTag m_41785_() { return tag != null ? tag.m_128437_("Enchantments", 10) : new ListTag(); }

	public void m_41663_(Enchantment enchantment, int level) {
		if (!m_41784_().m_128425_("Enchantments", 9)) tag.m_128365_("Enchantments", new ListTag());
		tag.m_128437_("Enchantments", 10).add(EnchantmentHelper.storeEnchantment(BuiltInRegistries.f_256876_.getKey(enchantment), level));
	}

	public boolean m_41793_() { return !m_41785_().isEmpty(); }
	public boolean m_41792_() { return m_41720_().isEnchantable(this) && !m_41793_(); }
	public boolean m_41790_() { return isFoil(); }
	public boolean isFoil() { return m_41720_().m_5812_(this); }

	public String toString() { return m_41613_() + " " + m_41720_(); }
}
