/*
 * Pairs a download task queue, inherited from its superclass and sized by the constructor
 * argument, with two bitmap caches. One is the process-wide memory LRU cache, reached through
 * key-based get, put and clear calls. The other is a per-instance map of Android resource bitmaps
 * held by soft references, so the collector may drop them under memory pressure and they are
 * decoded again on the next request. Static helpers build string cache keys and prune reference
 * maps whose referents have been collected.
 */
package com.obvalia.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.obvalia.network.TaskManager;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache extends TaskManager {
    /**
     * 内存中的图片缓存
     */
    private final MemoryBitmapCache mBitmapMemCache;

    // 本地资源图片缓存
    private final SparseArray<SoftReference<Bitmap>> mResBitmaps = new SparseArray<SoftReference<Bitmap>>();


    public BitmapCache(int maxCount) {
        super(maxCount);

        // Every instance shares the same MemoryBitmapCache singleton, so clearCache on any
        // instance empties it for all of them.
        mBitmapMemCache = MemoryBitmapCache.instance();
    }

    /**
     * The map is scanned only when the queue holds at least one enqueued reference. The queue is
     * then drained fully, and every entry whose reference now returns null is removed. The map's
     * values must be References.
     */
    protected static void checkReference(ReferenceQueue queue, HashMap map) {
        Object reference = queue.poll();
        if (reference != null) {
            while (reference != null) {
                reference = queue.poll();
            }
            ArrayList<Object> emptyKey = new ArrayList<Object>();
            for (Map.Entry<Object, Reference> entry : ((HashMap<Object, Reference>) map).entrySet()) {
                if (entry.getValue().get() == null) {
                    emptyKey.add(entry.getKey());
                }
            }

            // Keys are removed after the loop because removing them during entrySet iteration
            // would throw ConcurrentModificationException.
            for (Object key : emptyKey) {
                map.remove(key);
            }
        }
    }

    public void clearCache() {
        mBitmapMemCache.clearCache();
    }

    public Bitmap getBitmap(final String key) {
        return mBitmapMemCache.getBitmap(key);
    }

    /**
     * 获取本地资源图片
     */
    public Bitmap getResBitmap(final Context context, final int resId) {
        Reference<Bitmap> ref = mResBitmaps.get(resId);
        Bitmap bitmap = null;
        if (ref != null) {
            bitmap = ref.get();
        }
        // A resource id of 0 returns null without decoding, since no entry for 0 is ever stored.
        if (bitmap != null || resId == 0) {
            return bitmap;
        }

        bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // Only successful decodes are stored; a failed decode is simply tried again on the next
        // call.
        if (bitmap != null) {
            mResBitmaps.put(resId, new SoftReference<Bitmap>(bitmap));
        }
        return bitmap;
    }

    /**
     * For example, an enum constant kAvatar with uri "42" gives "kAvatar-42"; type must not be
     * null.
     */
    public static String keyWith(Enum type, String uri) {
        return new StringBuilder(type.name()).append('-').append(uri).toString();
    }

    public void putBitmap(String key, Bitmap bitmap) {
        mBitmapMemCache.putBitmap(key, bitmap);
    }
}
