/*
 * Converts an Android Bitmap into the 8-bit greyscale buffer that ZXing decoders read. The
 * constructor computes every pixel's luminance once into a row-major array. getRow copies one row
 * out of it, and getMatrix returns that same array.
 */
package com.obvalia.talk.baseui.utils.zxing;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public final class BitmapLuminanceSource extends LuminanceSource {

  private final byte[] luminances;

  BitmapLuminanceSource(Bitmap bitmap) {
    super(bitmap.getWidth(), bitmap.getHeight());

    // Convert the entire image to a greyscale array up front.
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

    luminances = new byte[width * height];
    for (int y = 0; y < height; y++) {
      int offset = y * width;
      for (int x = 0; x < width; x++) {
        int pixel = pixels[offset + x];
        // Channels come from the packed ARGB int; alpha is not used.
        int r = (pixel >> 16) & 0xff;
        int g = (pixel >> 8) & 0xff;
        int b = pixel & 0xff;
        // Coloured pixels use (r + 2g + b) / 4, so r=200, g=100, b=40 gives 440 >> 2 = 110. Values
        // above 127 become negative Java bytes, and ZXing reads them back as unsigned.
        if (r == g && g == b) {
          // Image is already greyscale, so pick any channel.
          luminances[offset + x] = (byte) r;
        } else {
          // Calculate luminance cheaply, favoring green.
          luminances[offset + x] = (byte) ((r + g + g + b) >> 2);
        }
      }
    }
  }

  @Override
  public byte[] getRow(int y, byte[] row) {
    if (y < 0 || y >= getHeight()) {
      throw new IllegalArgumentException("Requested row is outside the image: " + y);
    }
    int width = getWidth();
    // A null or too-short buffer is replaced by a new one, so callers must use the returned array.
    if (row == null || row.length < width) {
      row = new byte[width];
    }
    System.arraycopy(luminances, y * width, row, 0, width);
    return row;
  }

  @Override
  public byte[] getMatrix() {
    return luminances;
  }
}
