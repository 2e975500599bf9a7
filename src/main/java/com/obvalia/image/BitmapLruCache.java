/*
 * An LRU bitmap cache keyed by string, whose capacity counts the units reported by
 * BitmapUtil.getBitmapSize rather than the number of entries.
 */
package com.obvalia.image;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import app.media2.BitmapUtil;
import com.velraria.utils.DebugLog;

public class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
        DebugLog.info("maxSize: " + maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return BitmapUtil.getBitmapSize(value);
    }
}
