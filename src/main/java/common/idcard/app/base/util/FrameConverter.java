/*
 * Rotates an NV21 frame by copying each luma byte, and then each interleaved V/U pair, to its
 * rotated place in a new buffer of the same length. A rotation of 0 returns the input array
 * itself, not a copy. For 90 and 270 the output rows are as wide as the input is tall.
 */
package common.idcard.app.base.util;

/**
 * Rotates an NV21 camera frame clockwise by 0, 90, 180 or 270 degrees, so the quality check sees
 * the card as the user holds it.
 */
public class FrameConverter {
    public static byte[] convert(byte[] nv21, int width, int height, int rotation) {
        // Brings negative angles into range, so -90 becomes 270.
        rotation = ((rotation % 360) + 360) % 360;
        if (rotation == 0) {
            return nv21;
        }
        int frameSize = width * height;
        byte[] out = new byte[nv21.length];
        boolean swap = rotation == 90 || rotation == 270;
        int outWidth = swap ? height : width;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int[] p = rotate(x, y, width, height, rotation);
                out[p[1] * outWidth + p[0]] = nv21[y * width + x];
            }
        }
        // chroma: one V/U pair per 2x2 block
        int cw = width / 2;
        int ch = height / 2;
        int outCw = swap ? ch : cw;
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                int[] p = rotate(x, y, cw, ch, rotation);
                // The chroma plane starts after the frameSize luma bytes, and each pair takes two
                // bytes, V first.
                int src = frameSize + (y * cw + x) * 2;
                int dst = frameSize + (p[1] * outCw + p[0]) * 2;
                if (src + 1 < nv21.length && dst + 1 < out.length) {
                    out[dst] = nv21[src];
                    out[dst + 1] = nv21[src + 1];
                }
            }
        }
        return out;
    }

    private static int[] rotate(int x, int y, int width, int height, int rotation) {
        switch (rotation) {
            case 90:
                // This is 90 degrees clockwise. In a 4x2 plane, (0,0) goes to (1 - 0, 0) = (1,0)
                // of the 2-wide output.
                return new int[]{height - 1 - y, x};
            case 180:
                return new int[]{width - 1 - x, height - 1 - y};
            default:
                return new int[]{y, width - 1 - x};
        }
    }
}
