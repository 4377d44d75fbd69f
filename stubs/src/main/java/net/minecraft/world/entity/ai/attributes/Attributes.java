// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes: the vanilla attributes the host uses.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	/**
	 * Plain attributes with no range and no registry entry, unlike vanilla's registered, ranged
	 * ones.
	 */
	public static final Attribute MAX_HEALTH = new Attribute("attribute.name.generic.max_health", 20.0);
	public static final Attribute ARMOR = new Attribute("attribute.name.generic.armor", 0.0);
	public static final Attribute KNOCKBACK_RESISTANCE = new Attribute("attribute.name.generic.knockback_resistance", 0.0);
	public static final Attribute ATTACK_DAMAGE = new Attribute("attribute.name.generic.attack_damage", 2.0);
	public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed", 4.0);
}
