package ob;

import android.graphics.Bitmap;

/** Converts an I420 (YUV420 planar) frame to an ARGB bitmap; null when the data is too short. */
public class YuvConverter {
    public static Bitmap yuv420pToBitmap(byte[] data, int width, int height) {
        int area = width * height;
        if (data == null || width <= 0 || height <= 0 || data.length < area * 3 / 2) {
            return null;
        }
        int[] pixels = new int[area];
        int uOffset = area;
        int vOffset = area + area / 4;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int y = data[row * width + col] & 0xff;
                int chroma = (row / 2) * (width / 2) + col / 2;
                int u = (data[uOffset + chroma] & 0xff) - 128;
                int v = (data[vOffset + chroma] & 0xff) - 128;
                int r = clamp(y + (int) (1.402f * v));
                int g = clamp(y - (int) (0.344f * u + 0.714f * v));
                int b = clamp(y + (int) (1.772f * u));
                pixels[row * width + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
