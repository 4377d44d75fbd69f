// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: a living entity with inventory, abilities, XP, cooldowns and open menu.
package net.minecraft.world.entity.player;

import java.util.*;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final Map<Object, Integer> stats = new HashMap<>();
	public int f_36078_;
	public float f_36080_;
	public int totalExperience;
	protected int enchantmentSeed;
	protected int attackStrengthTicker;
	public final InventoryMenu inventoryMenu = new InventoryMenu(inventory, true, this);
	public AbstractContainerMenu f_36096_ = inventoryMenu;
	private HumanoidArm mainArm = HumanoidArm.RIGHT;
	private int modelCustomisation = 0x7F;
	private Optional<GlobalPos> lastDeathLocation = Optional.empty();

	public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
		super(level, 0.6F, 1.8F);
		this.gameProfile = gameProfile;
		if (gameProfile.getId() != null) this.uuid = gameProfile.getId();
		this.enchantmentSeed = level.f_46441_.m_188502_();
		m_21051_(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
		setPos(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
		setYRot(yRot);
	}

	@Override
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.tick();
		attackStrengthTicker++;
		cooldowns.tick();
		inventory.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	public GameProfile getGameProfile() { return gameProfile; }

	public Inventory m_150109_() { return inventory; }

	public Abilities m_150110_() { return abilities; }

	public ItemCooldowns m_36335_() { return cooldowns; }

	public boolean m_7500_() { return abilities.f_35937_; }

	@Override
	public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }

	@Override
	public Component m_5446_() { return m_7755_(); }

	@Override
	protected String getTypeDescriptionId() { return "entity.minecraft.player"; }

	@Override
	public float getEyeHeight() { return 1.62F; }

	@Override
	public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

	@Override
	public HumanoidArm m_5737_() { return mainArm; }

	public boolean m_36170_(PlayerModelPart part) { return (modelCustomisation & part.getMask()) != 0; }

	public void setModelCustomisation(int mask) { this.modelCustomisation = mask; }

	public void m_5661_(Component message, boolean actionBar) {
	}

	public OptionalInt m_5893_(@Nullable MenuProvider menu) { return OptionalInt.empty(); }

	public void closeContainer() { f_36096_ = inventoryMenu; }

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		if (slot == EquipmentSlot.MAINHAND) return inventory.getSelected();
		if (slot == EquipmentSlot.OFFHAND) return inventory.offhand.get(0);
		return inventory.armor.get(slot.getIndex());
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
		else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
		else inventory.armor.set(slot.getIndex(), stack);
		detectEquipmentUpdates();
	}

	@Override
	protected void dropEquipment() { inventory.dropAll(); }

	@Nullable
	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
		// The includeThrowerName flag is ignored, and the item spawns with no throw motion or
		// pickup delay, unlike the game's drop.
		if (stack.m_41619_()) return null;
		ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + getEyeHeight() - 0.3, m_20189_(), stack);
		m_9236_().addFreshEntity(item);
		return item;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Here invulnerability blocks all damage; the game still lets through damage that bypasses
		// invulnerability.
		return !abilities.invulnerable && super.m_6469_(source, amount);
	}

	@Override
	public void die(DamageSource source) {
		lastDeathLocation = Optional.of(GlobalPos.of(m_9236_().m_46472_(), blockPosition()));
		super.die(source);
	}

	public Optional<GlobalPos> m_219759_() { return lastDeathLocation; }

	public void setLastDeathLocation(Optional<GlobalPos> location) { this.lastDeathLocation = location; }

	public void m_36334_() { attackStrengthTicker = 0; }

	public void attack(Entity target) {
		// Only the attack damage attribute value is dealt; the game's attack also scales by charge
		// and adds crits, knockback, sweeps and enchantment damage.
		target.m_6469_(m_269291_().playerAttack(this), (float) m_21051_(Attributes.ATTACK_DAMAGE).m_22135_());
		m_36334_();
	}

	public int m_36323_() {
		if (f_36078_ >= 30) return 112 + (f_36078_ - 30) * 9;
		return f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
	}

	public void m_6756_(int points) {
		f_36080_ += (float) points / m_36323_();
		totalExperience = Math.max(0, totalExperience + points);
		while (f_36080_ < 0) {
			float lost = f_36080_ * m_36323_();
			if (f_36078_ > 0) { m_6749_(-1); f_36080_ = 1 + lost / m_36323_(); }
			else { m_6749_(-1); f_36080_ = 0; }
		}
		while (f_36080_ >= 1) {
			f_36080_ = (f_36080_ - 1) * m_36323_();
			m_6749_(1);
			f_36080_ /= m_36323_();
		}
	}

	public void m_6749_(int levels) {
		f_36078_ += levels;
		if (f_36078_ < 0) {
			f_36078_ = 0;
			f_36080_ = 0;
			totalExperience = 0;
		}
	}

	public void m_7408_(ItemStack stack, int levels) {
		m_6749_(-levels);
		enchantmentSeed = m_9236_().f_46441_.m_188502_();
	}

	public int m_36322_() { return enchantmentSeed; }

	public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

	public void m_36220_(ResourceLocation statId) { stats.merge(statId, 1, Integer::sum); }

}
