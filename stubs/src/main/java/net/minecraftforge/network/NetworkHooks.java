// Stand-in for Forge's net.minecraftforge.network.NetworkHooks: opens a modded menu on the server and, with its extra data, on the client.
package net.minecraftforge.network;

import io.netty.buffer.*;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

public final class NetworkHooks {
	private NetworkHooks() {}

	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		ByteBuf raw = Unpooled.buffer();
		new FriendlyByteBuf(raw).writeBlockPos(pos);
		// Forge rejects extra data over 32600 bytes; this checks no size.
		open(player, provider, ByteBufUtil.getBytes(raw));
	}

	public static void openScreen(ServerPlayer player, MenuProvider provider) { open(player, provider, null); }

	private static void open(ServerPlayer player, MenuProvider provider, @Nullable byte[] extraData) {
		if (player.f_36096_ != player.inventoryMenu) player.closeContainer();
		int id = player.nextContainerCounter();
		AbstractContainerMenu menu = provider.createMenu(id, player.m_150109_(), player);
		if (menu == null) return;
		player.f_36096_ = menu;
		player.initMenu(menu);
		MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, menu));
		// Forge sends the client an open-screen packet, but here the screen opens directly, and
		// only when the local client player has this player's UUID.
		openClientScreen(player, menu, id, provider.m_5446_(), extraData);
	}

	@SuppressWarnings("unchecked")
	private static <M extends AbstractContainerMenu> void openClientScreen(ServerPlayer player, AbstractContainerMenu serverMenu, int id, Component title, byte[] extraData) {
		MenuType<M> type = (MenuType<M>) serverMenu.getType();
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null || mc.f_91074_ == null || !mc.f_91074_.m_20148_().equals(player.m_20148_())) return;
		MenuScreens.getScreenFactory(type, mc, id, title).ifPresent(factory -> {
			M menu = type.create(id, mc.f_91074_.m_150109_(), extraData == null ? null : new FriendlyByteBuf(Unpooled.wrappedBuffer(extraData)));
			Screen screen = factory.create(menu, mc.f_91074_.m_150109_(), title);
			mc.f_91074_.f_36096_ = menu;
			mc.setScreen(screen);
			serverMenu.setClientMenu(menu);
			serverMenu.m_38946_();
		});
	}
}
