// Stand-in for Mojang's com.mojang.blaze3d.platform.NativeImage: an RGBA image held as ABGR ints, PNGs read through javax.imageio.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
	private final int width, height;
	private int[] pixels;

	/**
	 * useCalloc is ignored here, since the Java array always starts zeroed; the real class leaves
	 * memory uninitialised when it is false.
	 */
	public NativeImage(int width, int height, boolean useCalloc) {
		if (width <= 0 || height <= 0) throw new IllegalArgumentException("Invalid image size " + width + "x" + height);
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	public static NativeImage m_85058_(InputStream stream) throws IOException {
		BufferedImage img = ImageIO.read(stream);
		if (img == null) throw new IOException("Could not read image: not a supported image format");
		NativeImage out = new NativeImage(img.getWidth(), img.getHeight(), true);
		for (int y = 0; y < out.height; y++)
			for (int x = 0; x < out.width; x++) {
				int argb = img.getRGB(x, y);
				out.pixels[y * out.width + x] = (argb & 0xFF00FF00) | (argb >> 16 & 0xFF) | (argb & 0xFF) << 16;
			}
		return out;
	}

	public int m_84982_() { return width; }

	public int m_85084_() { return height; }

	private int index(int x, int y) {
		if (pixels == null) throw new IllegalStateException("Image is not allocated.");
		if (x < 0 || y < 0 || x >= width || y >= height)
			throw new IllegalArgumentException("(" + x + ", " + y + ") outside of image bounds (" + width + ", " + height + ")");
		return y * width + x;
	}

	public int m_84985_(int x, int y) { return pixels[index(x, y)]; }

	public void m_84988_(int x, int y, int abgr) { pixels[index(x, y)] = abgr; }

	public void m_85025_(int xFrom, int yFrom, int xToDelta, int yToDelta, int width, int height, boolean mirrorX, boolean mirrorY) {
		for (int j = 0; j < height; j++)
			for (int i = 0; i < width; i++) {
				int c = m_84985_(xFrom + i, yFrom + j);
				m_84988_(xFrom + xToDelta + (mirrorX ? width - 1 - i : i), yFrom + yToDelta + (mirrorY ? height - 1 - j : j), c);
			}
	}

	@Override
	public void close() { pixels = null; }
}
