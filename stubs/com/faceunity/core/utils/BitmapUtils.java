// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): bitmap to RGBA bytes.
package com.faceunity.core.utils;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class BitmapUtils {

    public static byte[] loadRgbaByteFromBitmap(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }
}
