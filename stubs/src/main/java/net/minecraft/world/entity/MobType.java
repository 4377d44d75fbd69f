// Stand-in for Minecraft's net.minecraft.world.entity.MobType: the creature group damage enchantments look at.
package net.minecraft.world.entity;

public class MobType {
}
