// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: health, equipment, attributes, item use, plain hurt and death.
package net.minecraft.world.entity;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private final CombatTracker combatTracker = new CombatTracker(this);
	private float health;
	private float lastHurt;
	private boolean dead;
	public int deathTime;
	protected ItemStack useItem = ItemStack.f_41583_;
	protected int useItemRemaining;
	@Nullable private InteractionHand usedHand;
	@Nullable private LivingEntity lastHurtByMob;
	public boolean swinging;
	public int swingTime;
	public InteractionHand swingingArm = InteractionHand.MAIN_HAND;

	protected LivingEntity(Level level, float width, float height) {
		super(level, width, height);
		this.health = getMaxHealth();
	}

	public abstract HumanoidArm m_5737_();

	@Override
	public void tick() {
		super.tick();
		if (f_19802_ > 0) f_19802_--;
		if (swinging && ++swingTime >= 6) { swinging = false; swingTime = 0; }
		detectEquipmentUpdates();
		updatingUsingItem();
		if (isDeadOrDying() && !(this instanceof net.minecraft.world.entity.player.Player) && ++deathTime >= 20) discard();
	}

	public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
		detectEquipmentUpdates();
	}

	protected void detectEquipmentUpdates() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.f_41583_), now = m_6844_(slot);
			if (before.m_41720_() == now.m_41720_() && before.m_41613_() == now.m_41613_() && Objects.equals(before.m_41783_(), now.m_41783_())) continue;
			lastEquipment.put(slot, now.m_41777_());
			before.getAttributeModifiers(slot).forEach((attr, mod) -> m_21051_(attr).removeModifier(mod.getId()));
			now.getAttributeModifiers(slot).forEach((attr, mod) -> m_21051_(attr).addTransientModifier(mod));
			if (!m_9236_().f_46443_) MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, before, now));
		}
	}

	public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

	public void m_21008_(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

	public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

	public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

	public void m_21190_(InteractionHand hand) {
	}

	public void m_6674_(InteractionHand hand) {
		swinging = true;
		swingTime = 0;
		swingingArm = hand;
	}

	public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }

	public float getHealth() { return health; }

	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

	public float getMaxHealth() { return (float) m_21051_(Attributes.MAX_HEALTH).m_22135_(); }

	public boolean isDeadOrDying() { return health <= 0; }

	@Override
	public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

	public CombatTracker getCombatTracker() { return combatTracker; }

	@Nullable public LivingEntity m_21232_() { return lastHurtByMob; }

	@Override
	public boolean m_6087_() { return !isRemoved(); }

	/**
	 * No Forge use-start event is posted, while Forge's can cancel the use or change its duration.
	 */
	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_() || m_6117_()) return;
		useItem = stack;
		useItemRemaining = stack.m_41779_();
		usedHand = hand;
	}

	public ItemStack m_21211_() { return useItem; }

	public int m_21212_() { return useItemRemaining; }

	public boolean m_6117_() { return !useItem.m_41619_(); }

	public InteractionHand m_7655_() { return usedHand; }

	public void m_5810_() {
		useItem = ItemStack.f_41583_;
		useItemRemaining = 0;
	}

	public void m_21253_() {
		if (!useItem.m_41619_()) useItem.m_41720_().releaseUsing(useItem, m_9236_(), this, useItemRemaining);
		m_5810_();
	}

	protected void updatingUsingItem() {
		if (!m_6117_()) return;
		// Compares by identity, unlike Minecraft, which keeps using an equal item stack that
		// replaced the held one.
		if (m_21120_(usedHand) != useItem) { m_5810_(); return; }
		if (--useItemRemaining <= 0) {
			ItemStack used = useItem;
			ItemStack result = used.m_41720_().m_5922_(used, m_9236_(), this);
			m_5810_();
			m_21008_(usedHand, result);
		}
	}

	public boolean m_21254_() {
		return m_6117_() && useItem.m_41720_().canPerformAction(useItem, ToolActions.SHIELD_BLOCK)
				&& useItem.m_41720_().m_8105_(useItem) - useItemRemaining >= 5;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Armour, absorption and shield blocking are not applied to the amount, and Forge's hurt
		// and damage events are not posted, unlike Minecraft with Forge.
		if (m_9236_().f_46443_ || isDeadOrDying() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
		boolean fresh = f_19802_ <= 10;
		if (!fresh && amount <= lastHurt) return false;
		float dealt = fresh ? amount : amount - lastHurt;
		lastHurt = amount;
		if (fresh) f_19802_ = 20;
		if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
		combatTracker.recordDamage(source, dealt);
		setHealth(health - dealt);
		if (fresh && source.m_7639_() != null) {
			knockback(0.4, source.m_7639_().m_20185_() - m_20185_(), source.m_7639_().m_20189_() - m_20189_());
		}
		if (isDeadOrDying()) die(source);
		return true;
	}

	public void knockback(double strength, double x, double z) {
		strength *= 1.0 - m_21051_(Attributes.KNOCKBACK_RESISTANCE).m_22135_();
		double length = Math.sqrt(x * x + z * z);
		if (strength <= 0 || length < 1.0E-5) return;
		Vec3 motion = getDeltaMovement();
		setDeltaMovement(new Vec3(motion.x / 2 - x / length * strength, Math.min(0.4, motion.y / 2 + strength), motion.z / 2 - z / length * strength));
	}

	/**
	 * No Forge death event is posted, and death loot is only dropEquipment, which does nothing
	 * here, while Minecraft also drops loot-table items and experience.
	 */
	public void die(DamageSource source) {
		if (dead) return;
		dead = true;
		if (!m_9236_().f_46443_) dropAllDeathLoot(source);
	}

	protected void dropAllDeathLoot(DamageSource source) { dropEquipment(); }

	protected void dropEquipment() {
	}
}
