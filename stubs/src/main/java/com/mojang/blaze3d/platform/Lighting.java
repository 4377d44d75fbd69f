// Stand-in for Mojang's com.mojang.blaze3d.platform.Lighting: records which item lighting was set up last.
package com.mojang.blaze3d.platform;

public class Lighting {
	public static volatile String current = "none";

	public static void m_166384_() { current = "flat"; }

	public static void m_84931_() { current = "3d"; }
}
