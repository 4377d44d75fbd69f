// Stand-in for Minecraft's net.minecraft.network.Connection: the network connection a packet came through (no state here).
package net.minecraft.network;

public class Connection {
}
