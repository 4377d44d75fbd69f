// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: indexed messages, encoded to bytes and decoded again on the receiving side.
package net.minecraftforge.network.simple;

import io.netty.buffer.*;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.*;

public class SimpleChannel {
	private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

	private final ResourceLocation name;
	private final Map<Object, Message<?>> messages = new ConcurrentHashMap<>();

	public SimpleChannel(ResourceLocation name) { this.name = name; }

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		Message<M> m = new Message<>(index, encoder, decoder, handler);
		if (messages.putIfAbsent(index, m) != null || messages.putIfAbsent(type, m) != null) throw new IllegalArgumentException("Message " + index + " registered twice on " + name);
	}

	@SuppressWarnings("unchecked")
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		Minecraft mc = Minecraft.m_91087_();
		// Nothing crosses a network: the message is handled only when the local client's player is
		// among the targets, just once, and always as a client-bound packet.
		if (mc == null || mc.f_91074_ == null || target.players().stream().noneMatch(p -> p.m_20148_().equals(mc.f_91074_.m_20148_()))) return;
		Message<M> out = (Message<M>) messages.get(message.getClass());
		if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
		ByteBuf raw = Unpooled.buffer();
		out.encoder().accept(message, new FriendlyByteBuf(raw).m_130130_(out.index()));
		FriendlyByteBuf in = new FriendlyByteBuf(Unpooled.wrappedBuffer(ByteBufUtil.getBytes(raw)));
		Message<Object> m = (Message<Object>) messages.get(in.m_130242_());
		NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT);
		m.handler().accept(m.decoder().apply(in), () -> context);
	}
}
