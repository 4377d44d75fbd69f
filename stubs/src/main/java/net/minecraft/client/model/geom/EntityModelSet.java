// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet: bakes a layer into a root ModelPart with its named parts.
package net.minecraft.client.model.geom;

import java.util.*;

public class EntityModelSet {
	private static final Map<ModelLayerLocation, List<String>> PARTS = Map.of(
			ModelLayers.f_171271_, List.of("left_lid", "right_lid", "seam", "left_pages", "right_pages", "flip_page1", "flip_page2"),
			ModelLayers.ELYTRA, List.of("left_wing", "right_wing"));

	public ModelPart m_171103_(ModelLayerLocation layer) {
		List<String> names = PARTS.get(layer);
		if (names == null) throw new IllegalArgumentException("No model for layer " + layer);
		Map<String, ModelPart> children = new LinkedHashMap<>();
		// Each part is empty and sits at the origin instead of being built from the game's layer
		// geometry.
		for (String n : names) children.put(n, new ModelPart(Map.of()));
		return new ModelPart(children);
	}
}
