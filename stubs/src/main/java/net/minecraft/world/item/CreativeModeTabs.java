// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTabs: the vanilla tabs the mod fills, registered when this class loads.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256791_ = register("functional_blocks", () -> List.of(Items.f_42100_, Items.f_42265_));
	public static final ResourceKey<CreativeModeTab> f_256869_ = register("tools_and_utilities", () -> List.of(Items.f_42574_, Items.f_271356_, Items.f_42522_, Items.f_220211_, Items.f_42524_, Items.f_151059_));
	public static final ResourceKey<CreativeModeTab> f_256797_ = register("combat", () -> List.of(Items.f_42383_, Items.f_42388_, Items.f_42386_, Items.f_42407_, Items.f_42468_, Items.f_42473_, Items.f_42651_, Items.f_42740_, Items.f_42411_, Items.f_42412_));
	public static final ResourceKey<CreativeModeTab> f_256968_ = register("ingredients", () -> List.of(Items.f_42398_, Items.f_42484_, Items.f_42402_, Items.f_42401_, Items.f_42403_, Items.f_42415_, Items.f_42417_, Items.f_42419_, Items.f_151049_, Items.f_220224_, Items.f_42516_, Items.f_42517_, Items.f_42532_, Items.f_42534_, Items.f_42542_, Items.f_42590_, Items.f_42612_, Items.f_42696_, Items.f_42714_, Items.f_42784_, Items.f_42497_));

	/**
	 * Each tab gets only the items listed above, while vanilla tabs hold far more; vanilla
	 * registers its tabs in a bootstrap step, not from static fields.
	 */
	private static ResourceKey<CreativeModeTab> register(String name, Supplier<List<ItemLike>> items) {
		ResourceLocation id = new ResourceLocation(name);
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, id, new CreativeModeTab(Component.m_237115_("itemGroup." + name), items));
		return ResourceKey.create(Registries.f_279569_, id);
	}
}
