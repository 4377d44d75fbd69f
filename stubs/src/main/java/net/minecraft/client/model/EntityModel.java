// Stand-in for Minecraft's net.minecraft.client.model.EntityModel: a model posed from an entity each frame.
package net.minecraft.client.model;

import java.util.function.Function;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
	public float attackTime;
	public boolean riding;
	public boolean young;

	/**
	 * Vanilla also has a no-argument constructor defaulting to entityCutoutNoCull; this stub does
	 * not.
	 */
	protected EntityModel(Function<ResourceLocation, RenderType> renderType) { super(renderType); }

	public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

	public void m_102624_(EntityModel<T> other) {
		other.attackTime = attackTime;
		other.riding = riding;
		other.young = young;
	}
}
