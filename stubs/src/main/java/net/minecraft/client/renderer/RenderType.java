// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: a named render state bound to one texture (value type).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a name and texture here and equals by value, unlike vanilla's class.
 */
public record RenderType(String name, ResourceLocation texture) {
	public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }

	public static RenderType armorCutoutNoCull(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }

	public static RenderType entitySolid(ResourceLocation texture) { return new RenderType("entity_solid", texture); }

	public static RenderType armorEntityGlint() {
		return new RenderType("armor_entity_glint", new ResourceLocation("textures/misc/enchanted_glint_entity.png"));
	}
}
