// Stand-in for Minecraft's net.minecraft.client.renderer.entity.layers.ElytraLayer: draws a worn elytra (player elytra/cape texture first).
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.*;

public class ElytraLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
	private static final ResourceLocation WINGS_LOCATION = new ResourceLocation("textures/entity/elytra.png");
	private final ElytraModel<T> elytraModel;

	public ElytraLayer(RenderLayerParent<T, M> renderer, EntityModelSet models) {
		super(renderer);
		this.elytraModel = new ElytraModel<>(models.m_171103_(ModelLayers.ELYTRA));
	}

	@Override
	public void render(PoseStack pose, MultiBufferSource buffer, int light, T entity, float limbSwing,
					   float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		ItemStack stack = entity.m_6844_(EquipmentSlot.CHEST);
		// Only the elytra item qualifies; Forge's layer asks an overridable shouldRender hook,
		// which by default checks for the elytra.
		if (!stack.m_150930_(Items.f_42741_)) return;
		ResourceLocation texture = getElytraTexture(stack, entity);
		if (entity instanceof AbstractClientPlayer p) {
			if (p.m_108562_() && p.m_108563_() != null) texture = p.m_108563_();
			else if (p.m_108555_() && p.m_108561_() != null && p.m_36170_(PlayerModelPart.CAPE)) texture = p.m_108561_();
		}
		pose.m_85836_();
		pose.m_252880_(0.0F, 0.0F, 0.125F);
		m_117386_().m_102624_(elytraModel);
		elytraModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		elytraModel.m_7695_(pose, ItemRenderer.m_115184_(buffer, RenderType.armorCutoutNoCull(texture), false, stack.m_41790_()),
				light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		pose.m_85849_();
	}

	public ResourceLocation getElytraTexture(ItemStack stack, T entity) { return WINGS_LOCATION; }
}
