/*
 * A process-wide registry that hands out one Picture2 per type-and-id or type-and-URI key for as
 * long as that picture is strongly held elsewhere. Each picture is kept through a weak reference
 * registered with mPicCleanQueue. Each lookup first prunes cleared entries with checkReference,
 * builds the key with keyWith, and then returns the live picture or creates and records a new
 * PictureImpl. The inherited task queue, built with maxCount 2, is where PictureImpl submits its
 * downloads.
 */
package com.obvalia.image;

import android.content.Context;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class PictureCache extends BitmapCache {

    private final ReferenceQueue<Picture2> mPicCleanQueue = new ReferenceQueue<Picture2>();
    private final HashMap<String, WeakReference<Picture2>> mPicCaches = new HashMap<String, WeakReference<Picture2>>();

    private static volatile PictureCache mInstance;

    public PictureCache() {
        super(2);
    }

    /**
     * This is double-checked locking on a volatile field. The constructor is still public, but any
     * other instance shares the same memory bitmap cache.
     */
    public static PictureCache instance() {
        if (mInstance == null) {
            synchronized (PictureCache.class) {
                if (mInstance == null) {
                    mInstance = new PictureCache();
                }
            }
        }
        return mInstance;
    }

    public Picture2 getPicture(final Context context, final PictureImpl.Type type, long id) {
        checkReference(mPicCleanQueue, mPicCaches);

        Picture2 pic = null;
        // For example, type kAvatar with id 15 gives "kAvatar-15". Id keys and URI keys share one
        // map, so a URI "15" of the same type gives the same key.
        String key = BitmapCache.keyWith(type, Long.toString(id));
        WeakReference<Picture2> weakReference = mPicCaches.get(key);
        if (weakReference != null) {
            pic = weakReference.get();
        }

        if (pic == null) {
            pic = new PictureImpl(context, type, id, key);
            // The reference is queued when the picture is collected, which lets the next lookup
            // remove the stale entry.
            mPicCaches.put(key, new WeakReference<Picture2>(pic, mPicCleanQueue));
        }

        return pic;
    }

    public Picture2 getPicture(Context context, PictureImpl.Type type, String uri) {
        // A null URI becomes the empty string so that keyWith and PictureImpl's startsWith never
        // see null; with type kOrdinaryUri the key is then "kOrdinaryUri-".
        if (uri == null) {
            uri = "";
        }

        checkReference(mPicCleanQueue, mPicCaches);

        Picture2 pic = null;
        String key = BitmapCache.keyWith(type, uri);
        WeakReference<Picture2> weakReference = mPicCaches.get(key);
        if (weakReference != null) {
            pic = weakReference.get();
        }

        if (pic == null) {
            pic = new PictureImpl(context, type, uri, key);
            mPicCaches.put(key, new WeakReference<Picture2>(pic, mPicCleanQueue));
        }

        return pic;
    }
}
