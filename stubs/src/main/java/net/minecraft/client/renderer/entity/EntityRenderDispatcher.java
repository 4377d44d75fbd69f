// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher: records each entity drawn (player skin and model) and each name tag.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import org.joml.Matrix4f;

public class EntityRenderDispatcher {
	public record Drawn(Entity entity, @Nullable ResourceLocation skin, String model, Matrix4f pose) {}
	public record NameTag(Entity entity, String text, Matrix4f pose) {}

	public final List<Drawn> drawn = new ArrayList<>();
	public final List<NameTag> nameTags = new ArrayList<>();

	public void render(Entity entity, double x, double y, double z, float yaw, float partialTicks,
					   PoseStack pose, MultiBufferSource buffer, int light) {
		pose.m_85836_();
		pose.m_252880_((float) x, (float) y, (float) z);
		// Records skin and model instead of drawing through an entity renderer.
		if (entity instanceof AbstractClientPlayer p)
			drawn.add(new Drawn(entity, p.getSkinTextureLocation(), p.getModelName(), new Matrix4f(pose.last().pose())));
		else drawn.add(new Drawn(entity, null, "entity", new Matrix4f(pose.last().pose())));
		// Tags any player or custom-named entity, skipping Minecraft's visibility, distance and
		// hidden-HUD checks.
		if (entity instanceof Player || entity.getCustomName() != null) renderEntityName(entity, entity.m_5446_(), pose, buffer, light);
		pose.m_85849_();
	}

	public void renderEntityName(Entity entity, Component name, PoseStack pose, MultiBufferSource buffer, int light) {
		nameTags.add(new NameTag(entity, name.getString(), new Matrix4f(pose.last().pose())));
	}
}
