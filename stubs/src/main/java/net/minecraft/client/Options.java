// Stand-in for Minecraft's net.minecraft.client.Options: the client settings and key bindings the host reads.
package net.minecraft.client;

public class Options {
	public boolean f_92062_;
	public final KeyMapping f_92096_ = new KeyMapping();
}
