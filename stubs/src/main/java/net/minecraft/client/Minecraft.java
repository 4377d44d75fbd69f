// Stand-in for Minecraft's net.minecraft.client.Minecraft: the one client (screen, player, level, options, game mode, textures) and its tick.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import javax.annotation.Nullable;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.phys.*;

public class Minecraft {
	private static Minecraft instance;

	public final Options f_91066_ = new Options();
	public final Font font = new Font();
	public final Gui gui = new Gui(this);
	public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
	@Nullable public ClientLevel f_91073_;
	@Nullable public LocalPlayer f_91074_;
	@Nullable public HitResult f_91077_;
	@Nullable public Screen f_91080_;
	@Nullable public MinecraftServer singleplayerServer;
	public float partialTick;

	private final TextureManager textureManager = new TextureManager();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final Window window = new Window(854, 480, 2);
	private volatile Thread thread = Thread.currentThread();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	/**
	 * Builds the client lazily on first call, while Minecraft's getInstance only returns the
	 * instance that was stored when the game's client was constructed.
	 */
	public static synchronized Minecraft m_91087_() {
		if (instance == null) instance = new Minecraft();
		return instance;
	}

	public TextureManager m_91097_() { return textureManager; }

	public float m_91296_() { return partialTick; }

	public EntityModelSet m_167973_() { return entityModels; }

	public Window getWindow() { return window; }

	public void execute(Runnable work) {
		if (Thread.currentThread() == thread) work.run();
		else tasks.add(work);
	}

	/**
	 * This stub only stores the screen and inits it, unlike Minecraft, which first calls removed()
	 * on the old screen and swaps a null screen for the title screen when no level is loaded.
	 */
	public void setScreen(@Nullable Screen screen) {
		f_91080_ = screen;
		if (screen != null) screen.init(this, window.m_85445_(), window.m_85446_());
	}

	public void tick() {
		thread = Thread.currentThread();
		for (Runnable r; (r = tasks.poll()) != null; ) r.run();
		pick();
		if (f_91080_ != null) f_91080_.tick();
		else if (f_91074_ != null) while (f_91066_.f_92096_.consumeClick()) startAttack();
		if (f_91073_ != null) f_91073_.tickEntities();
	}

	public void pick() {
		if (f_91074_ == null) { f_91077_ = null; return; }
		double reach = f_91072_.m_105286_();
		HitResult block = f_91074_.m_19907_(reach, 1.0F, false);
		Vec3 eye = f_91074_.m_146892_();
		double dist = block.m_6662_() == HitResult.Type.MISS ? reach : block.getLocation().distanceTo(eye);
		Vec3 span = f_91074_.m_20252_(1.0F).m_82490_(dist);
		EntityHitResult entity = ProjectileUtil.m_37287_(f_91074_, eye, eye.m_82549_(span), f_91074_.m_20191_().m_82369_(span).m_82400_(1.0), e -> !e.m_5833_() && e.m_6087_(), dist * dist);
		f_91077_ = entity != null ? entity : block;
	}

	private boolean startAttack() {
		if (f_91074_ == null) return false;
		boolean missed = !(f_91077_ instanceof EntityHitResult);
		if (missed) f_91074_.m_36334_();
		else f_91072_.m_105223_(f_91074_, ((EntityHitResult) f_91077_).m_82443_());
		f_91074_.m_6674_(InteractionHand.MAIN_HAND);
		return missed;
	}
}
