// Stand-in for the game's launch: loads the mod in the stand-in host and prints what it registered.
package standin;

import net.minecraft.core.registries.BuiltInRegistries;

public class Main {
	public static void main(String[] args) throws Exception {
		Loader.load();
		org.spongepowered.asm.mixin.MixinEnvironment.getCurrentEnvironment().audit();
		System.out.println("Loaded mod: " + Loader.mod.getClass().getName());
		for (var registry : BuiltInRegistries.REGISTRY)
			for (var id : registry.keySet())
				if (id.getNamespace().equals("durability")) System.out.println("  " + registry.key().m_135782_().m_135815_() + " " + id);
		System.out.println("Event subscribers: " + Loader.SUBSCRIBERS);
		System.out.println("Config files: " + java.nio.file.Files.list(Loader.CONFIG_DIR).toList());
		System.out.println("Applied mixins: " + Agent.APPLIED);
		System.out.println("Mixin errors: " + Agent.ERRORS);
	}
}
