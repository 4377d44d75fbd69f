// Stand-in for Forge's mod loader (FML): finds the mod by its annotations, constructs it and fires the loading events.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import org.objectweb.asm.*;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Loader {
	public static final Path CONFIG_DIR = Paths.get("run", "config");
	public static final List<String> SUBSCRIBERS = new ArrayList<>();
	/** Each vanilla creative tab's contents after the mod's tab events. */
	public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();
	public static Object mod;

	public static synchronized void load() throws Exception {
		if (mod != null) return;
		Bootstrap.bootStrap();
		Path root = Paths.get(Loader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
		java.util.regex.Matcher modId = java.util.regex.Pattern.compile("modId=\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
		// Only the first modId in mods.toml is read, and just one mod is loaded.
		modId.find();
		String modClass = null;
		List<String> subscribers = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String annotation = modAnnotation(file);
				String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
				if ("Lnet/minecraftforge/fml/common/Mod;".equals(annotation)) modClass = name;
				else if (annotation != null) subscribers.add(name);
			}
		}
		ModLoadingContext.get().setActiveModId(modId.group(1));
		mod = Class.forName(modClass).getDeclaredConstructor().newInstance();
		Collections.sort(subscribers);
		for (String name : subscribers) {
			Class<?> type = Class.forName(name);
			// Each subscriber goes on its annotated bus whatever sides its value() names, while
			// FML skips subscribers meant for the other side.
			type.getAnnotation(Mod.EventBusSubscriber.class).bus().bus().register(type);
			SUBSCRIBERS.add(name);
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (var registry : BuiltInRegistries.REGISTRY) modBus.post(new RegisterEvent(registry));
		Files.createDirectories(CONFIG_DIR);
		for (ModConfig config : ModLoadingContext.get().getConfigs()) config.load(CONFIG_DIR);
		// Only common and client setup fire here; FML also fires the construct, inter-mod and
		// load-complete events.
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		for (var id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.f_279569_, id);
			MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = new MutableHashedLinkedMap<>(ItemStack::m_150942_);
			for (ItemStack stack : BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(id).getDisplayItems()) entries.put(stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
			modBus.post(new BuildCreativeModeTabContentsEvent(key, entries));
			List<ItemStack> contents = new ArrayList<>();
			entries.forEach(e -> contents.add(e.getKey()));
			TABS.put(key, contents);
		}
		// Trades fire once, during load, with the two vanilla wanderer lists.
		MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(VillagerTrades.WANDERER_GENERIC, VillagerTrades.WANDERER_RARE));
	}

	/** The class's @Mod or @Mod.EventBusSubscriber annotation, read from its bytes without loading it. */
	private static String modAnnotation(Path file) throws IOException {
		String[] found = new String[1];
		try (InputStream in = Files.newInputStream(file)) {
			new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
				@Override
				public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
					if (descriptor.startsWith("Lnet/minecraftforge/fml/common/Mod")) found[0] = descriptor;
					return null;
				}
			}, ClassReader.SKIP_CODE);
		}
		return found[0];
	}

	/** Starts the integrated server with one player, mirrored on the client by a LocalPlayer. */
	public static ServerPlayer startWorld() throws Exception {
		load();
		// The server player and the client player share one profile, but no connection links them.
		MinecraftServer server = new MinecraftServer();
		GameProfile profile = new GameProfile(UUID.randomUUID(), "Dev");
		ServerPlayer player = new ServerPlayer(server, server.overworld(), profile);
		server.m_6846_().placeNewPlayer(player);
		Minecraft mc = Minecraft.m_91087_();
		mc.singleplayerServer = server;
		mc.f_91073_ = new ClientLevel(server.overworld().m_46472_());
		mc.f_91074_ = new LocalPlayer(mc, mc.f_91073_, profile);
		mc.f_91073_.addFreshEntity(mc.f_91074_);
		mc.setScreen(null);
		return player;
	}
}
