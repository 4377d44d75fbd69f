// Stand-in for Forge's net.minecraftforge.fml.LogicalSide: logical client or logical server.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	public boolean isClient() { return this == CLIENT; }
}
