// Stand-in for Minecraft's net.minecraft.client.model.BookModel: the enchanting-table book, lids and pages turned by setupAnim.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

public class BookModel extends Model {
	private final ModelPart root, leftLid, rightLid, leftPages, rightPages, flip1, flip2;

	public BookModel(ModelPart root) {
		super(RenderType::entitySolid);
		this.root = root;
		leftLid = root.getChild("left_lid");
		rightLid = root.getChild("right_lid");
		leftPages = root.getChild("left_pages");
		rightPages = root.getChild("right_pages");
		flip1 = root.getChild("flip_page1");
		flip2 = root.getChild("flip_page2");
	}

	/**
	 * time is ignored, although Minecraft uses it to wobble the opening angle, so these angles
	 * differ from the game's.
	 */
	public void m_102292_(float time, float rightPageFlip, float leftPageFlip, float bookOpen) {
		float half = (float) Math.PI / 2 * bookOpen;
		leftLid.yRot = half;
		rightLid.yRot = -half;
		leftPages.yRot = half * 0.9f;
		rightPages.yRot = -half * 0.9f;
		flip1.yRot = half - 2 * half * rightPageFlip;
		flip2.yRot = half - 2 * half * leftPageFlip;
	}

	@Override
	public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
		root.render(pose, buffer, light, overlay, r, g, b, a);
	}
}
