package net.mcreator.durability;

import com.mojang.blaze3d.platform.NativeImage;

/**
 * Brings legacy 64x32 skins to the 64x64 layout. Other images are handed back unchanged.
 */
public class LegacySkinConverterCompat {

    public static NativeImage upgrade(NativeImage image) {
        if (image.m_84982_() != 64 || image.m_85084_() != 32) {
            return image;
        }
        // The lower half starts transparent; the legacy top half is copied as it is.
        NativeImage upgraded = new NativeImage(64, 64, true);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 64; x++) {
                upgraded.m_84988_(x, y, image.m_84985_(x, y));
            }
        }
        image.close();
        // The legacy layout has no left limbs: they are the right ones mirrored.
        mirrorLimb(upgraded, 0, 16, 16, 48);
        mirrorLimb(upgraded, 40, 16, 32, 48);
        return upgraded;
    }

    /**
     * A limb is 16x16: top and bottom faces in the first 4 rows, then outer side, front, inner side
     * and back. Mirroring flips each face and swaps the two sides.
     */
    private static void mirrorLimb(NativeImage image, int fromX, int fromY, int toX, int toY) {
        int dx = toX - fromX;
        int dy = toY - fromY;
        image.m_85025_(fromX + 4, fromY, dx, dy, 4, 4, true, false);
        image.m_85025_(fromX + 8, fromY, dx, dy, 4, 4, true, false);
        image.m_85025_(fromX, fromY + 4, dx + 8, dy, 4, 12, true, false);
        image.m_85025_(fromX + 4, fromY + 4, dx, dy, 4, 12, true, false);
        image.m_85025_(fromX + 8, fromY + 4, dx - 8, dy, 4, 12, true, false);
        image.m_85025_(fromX + 12, fromY + 4, dx, dy, 4, 12, true, false);
    }
}
