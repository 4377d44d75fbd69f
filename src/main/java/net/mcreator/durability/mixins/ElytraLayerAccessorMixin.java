/*
 * Exposes the elytra layer's elytraModel field through a generated getter, so ElytraVisibleMixin
 * can draw that same model with its own alpha.
 */
package net.mcreator.durability.mixins;

import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ElytraLayer.class)
public interface ElytraLayerAccessorMixin<T extends LivingEntity, M extends EntityModel<T>> {
    @Accessor("elytraModel")
    ElytraModel<T> getElytraModel();
}
