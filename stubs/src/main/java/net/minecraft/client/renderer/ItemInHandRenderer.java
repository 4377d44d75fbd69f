// Stand-in for Minecraft's net.minecraft.client.renderer.ItemInHandRenderer: first-person held items, posed per hand and recorded with their matrix.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.player.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import org.joml.Matrix4f;

public class ItemInHandRenderer {
	public record Held(InteractionHand hand, ItemStack stack, Matrix4f pose) {}

	public final List<Held> rendered = new ArrayList<>();

	public void renderHandsWithItems(float partialTicks, PoseStack pose, MultiBufferSource.BufferSource buffer, LocalPlayer player, int light) {
		for (InteractionHand hand : InteractionHand.values()) {
			ItemStack stack = player.m_21120_(hand);
			pose.m_85836_();
			if (!MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, pose, stack)))
				renderArmWithItem(player, partialTicks, 0.0F, hand, 0.0F, stack, 0.0F, pose, buffer, light);
			pose.m_85849_();
		}
		buffer.endBatch();
	}

	private void renderArmWithItem(AbstractClientPlayer player, float partialTicks, float pitch, InteractionHand hand, float swingProgress,
								   ItemStack stack, float equipProgress, PoseStack pose, MultiBufferSource buffer, int light) {
		if (stack.m_41619_()) return;
		HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? player.m_5737_() : player.m_5737_().m_20828_();
		int side = arm == HumanoidArm.RIGHT ? 1 : -1;
		pose.m_85836_();
		pose.m_252880_(side * 0.56F, -0.52F - equipProgress * 0.6F, -0.72F);
		if (player.m_6117_() && player.m_7655_() == hand && player.m_21212_() > 0 && stack.m_41720_() instanceof BowItem) {
			float used = stack.m_41779_() - (player.m_21212_() - partialTicks + 1.0F);
			float draw = Math.min(1.0F, used / 20.0F);
			if (draw > 0.1F) {
				float f20 = (float) Math.sin(used * 1.3F) * (draw - 0.1F);
				pose.m_252880_(0.0F, f20 * 0.004F, 0.0F);
			}
			pose.m_252880_(0.0F, 0.0F, draw * 0.04F);
		}
		// Records the pose instead of drawing the item model.
		rendered.add(new Held(hand, stack, new Matrix4f(pose.last().pose())));
		pose.m_85849_();
	}
}
