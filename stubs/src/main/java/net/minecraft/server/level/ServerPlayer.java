// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: the server side of a player (messages, menus, death, respawn copy).
package net.minecraft.server.level;

import java.util.*;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;
import net.minecraft.world.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final List<Component> actionBarMessages = new ArrayList<>();
	public final List<Component> chatMessages = new ArrayList<>();
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, new BlockPos(0, 0, 0), 0.0F, profile);
		this.server = server;
	}

	public ServerLevel serverLevel() { return (ServerLevel) m_9236_(); }

	@Override
	public void m_5661_(Component message, boolean actionBar) { (actionBar ? actionBarMessages : chatMessages).add(message); }

	public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }

	@Override
	public OptionalInt m_5893_(@Nullable MenuProvider menu) {
		if (menu == null) return OptionalInt.empty();
		NetworkHooks.openScreen(this, menu);
		return f_36096_ == inventoryMenu ? OptionalInt.empty() : OptionalInt.of(f_36096_.f_38840_);
	}

	/** Stands for ServerPlayerGameMode.useItemOn: Forge's RightClickBlock first, then the block's use. */
	public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, hit.m_82425_());
		if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
		return m_9236_().m_8055_(hit.m_82425_()).use(m_9236_(), this, hand, hit);
	}

	public void initMenu(AbstractContainerMenu menu) { menu.m_38946_(); }

	@Override
	public void m_6749_(int levels) {
		super.m_6749_(levels);
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
		if (mc.f_91074_ != null && mc.f_91074_.m_20148_().equals(m_20148_())) { mc.f_91074_.f_36078_ = f_36078_; }
	}

	@Override
	public void closeContainer() {
		f_36096_.m_6877_(this);
		super.closeContainer();
	}

	@Override
	public void die(DamageSource source) {
		server.m_6846_().broadcastSystemMessage(getCombatTracker().getDeathMessage(), false);
		super.die(source);
	}

	public void restoreFrom(ServerPlayer old, boolean alive) {
		if (alive) {
			Inventory from = old.m_150109_(), to = m_150109_();
			for (int i = 0; i < from.m_6643_(); i++) to.m_6836_(i, from.m_8020_(i));
			to.selected = from.selected;
			setHealth(old.getHealth());
			f_36078_ = old.f_36078_;
			f_36080_ = old.f_36080_;
			totalExperience = old.totalExperience;
		}
		enchantmentSeed = old.enchantmentSeed;
		m_150110_().f_35937_ = old.m_150110_().f_35937_;
		m_150110_().invulnerable = old.m_150110_().invulnerable;
		setLastDeathLocation(old.m_219759_());
	}
}
