/*
 * A lazily created, process-wide holder of one BitmapLruCache; get, put and clear pass straight
 * through to it.
 */
package com.obvalia.image;

import android.graphics.Bitmap;

public class MemoryBitmapCache {
    private static MemoryBitmapCache sBitmapCache;

    private BitmapLruCache mBitmapCache;

    private MemoryBitmapCache() {
        // The capacity is one thirty-second of the VM heap limit, so a 268435456 limit gives
        // 8388608 size units.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 32);
        mBitmapCache = new BitmapLruCache(maxMemory);
    }

    public static MemoryBitmapCache instance() {
        if (sBitmapCache == null) {
            sBitmapCache = new MemoryBitmapCache();
        }
        return sBitmapCache;
    }

    public void clearCache() {
        mBitmapCache.evictAll();
    }

    public Bitmap getBitmap(String key) {
        return mBitmapCache.get(key);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        mBitmapCache.put(key, bitmap);
    }
}
