// Stand-in for Minecraft's net.minecraft.util.RandomSource: a seedable random number source (java.util.Random underneath).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource m_216327_() {
		Random r = new Random();
		return new RandomSource() {
			public void m_188584_(long seed) { r.setSeed(seed); }

			public int m_188502_() { return r.nextInt(); }

			public int m_188503_(int bound) { return r.nextInt(bound); }

			public float m_188501_() { return r.nextFloat(); }

			public double m_188500_() { return r.nextDouble(); }
		};
	}

	void m_188584_(long seed);

	int m_188502_();

	int m_188503_(int bound);

	float m_188501_();

	double m_188500_();
}
