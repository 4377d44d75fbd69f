/*
 * Replaces elytra layer rendering when the chest item is the checked item type and carries the
 * Opacity enchantment, drawing it translucent. Alpha drops by 0.25 per level, and at zero the
 * layer is skipped entirely. Otherwise vanilla rendering is cancelled and redone here: pick the
 * texture, push the pose, copy the parent model's properties, set up the animation and draw with
 * the computed alpha. The model comes from ElytraLayerAccessorMixin.
 */
package net.mcreator.durability.mixins;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.durability.init.DurabilityModEnchantments;
import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ElytraLayer.class)
public abstract class ElytraVisibleMixin<T extends LivingEntity, M extends EntityModel<T>> {

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void onRenderElytra(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                T entity, float limbSwing, float limbSwingAmount,
                                float partialTicks, float ageInTicks, float netHeadYaw,
                                float headPitch, CallbackInfo ci) {

        ItemStack chestItem = entity.m_6844_(EquipmentSlot.CHEST);
        int level = EnchantmentHelper.m_44843_(DurabilityModEnchantments.OPACITY.get(), chestItem);

        // Returning without cancelling leaves unenchanted or other chest items to the normal
        // render.
        if (level <= 0 || chestItem.m_41720_() != Items.f_42741_) {
            return;
        }

        // Level 1 gives 0.75, level 2 gives 0.5, level 3 gives 0.25 and level 4 gives 0.0.
        float alpha = 1.0F - 0.25F * level;

        // Level 4 or higher reaches here, so cancelling without drawing makes the elytra
        // invisible.
        if (alpha <= 0.0F) {
            ci.cancel();
            return;
        }

        ci.cancel();

        ElytraLayer<T, M> self = (ElytraLayer<T, M>) (Object) this;
        ResourceLocation texture = self.getElytraTexture(chestItem, entity);

        // The first branch takes priority; the second also requires the player to show the cape
        // model part.
        if (entity instanceof AbstractClientPlayer clientPlayer) {
            if (clientPlayer.m_108562_() && clientPlayer.m_108563_() != null) {
                texture = clientPlayer.m_108563_();
            } else if (clientPlayer.m_108555_() && clientPlayer.m_108561_() != null
                    && clientPlayer.m_36170_(PlayerModelPart.CAPE)) {
                texture = clientPlayer.m_108561_();
            }
        }

        // Paired with the pop at the end, so the 0.125 z offset only applies to this draw.
        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, 0.0F, 0.125F);

        EntityModel<T> parentModel = self.m_117386_();
        ElytraModel<T> elytraModel = ((ElytraLayerAccessorMixin<T,M>)self).getElytraModel();
        // Copying the parent model's properties before setup makes the elytra follow the body's
        // pose.
        parentModel.m_102624_(elytraModel);
        elytraModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        VertexConsumer vertexConsumer = ItemRenderer.m_115184_(
                buffer, RenderType.m_110473_(texture), false, chestItem.m_41790_()
        );

        // White colour multipliers keep the texture's colours; only alpha differs from a normal
        // draw.
        elytraModel.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_,
                1.0F, 1.0F, 1.0F, alpha);

        poseStack.m_85849_();
    }
}
