// Stand-in for Minecraft's net.minecraft.client.model.ElytraModel: two wings, spread wider while the wearer sneaks.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

public class ElytraModel<T extends LivingEntity> extends EntityModel<T> {
	private final ModelPart root, leftWing, rightWing;

	public ElytraModel(ModelPart root) {
		super(RenderType::m_110473_);
		this.root = root;
		leftWing = root.getChild("left_wing");
		rightWing = root.getChild("right_wing");
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Only sneaking is checked, and Minecraft also poses the wings for fall-flying, so gliding
		// wings are not modelled.
		float spread = entity.m_6144_() ? 0.7f : 0.26f;
		leftWing.xRot = rightWing.xRot = 0.26f;
		leftWing.zRot = -spread;
		rightWing.zRot = spread;
	}

	@Override
	public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
		root.render(pose, buffer, light, overlay, r, g, b, a);
	}
}
