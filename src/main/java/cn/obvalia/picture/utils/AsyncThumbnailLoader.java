package cn.obvalia.picture.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads gallery thumbnails one at a time on a background thread and hands each bitmap to its
 * listener on the main thread. Requests run newest first; cancelLoad drops a request not yet run.
 */
public class AsyncThumbnailLoader {

    public interface ThumbnailLoadListener {
        /** tag is the first argument given to load(); bitmap is null when none could be made. */
        void onThumbnailLoadFinish(Object tag, Bitmap bitmap);
    }

    private static class Request {
        Object tag;
        boolean isImage;
        int mediaId;
        String path;
        ThumbnailLoadListener listener;
    }

    private final ContentResolver resolver;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Request> pending = new ArrayList<>();
    private HandlerThread thread;
    private Handler handler;

    public AsyncThumbnailLoader(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public synchronized void start() {
        if (thread == null) {
            thread = new HandlerThread("AsyncThumbnailLoader");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public synchronized void close() {
        pending.clear();
        if (thread != null) {
            thread.quit();
            thread = null;
            handler = null;
        }
    }

    public synchronized void load(Object tag, boolean isImage, int mediaId, String path, ThumbnailLoadListener listener) {
        if (handler == null) {
            return;
        }
        Request request = new Request();
        request.tag = tag;
        request.isImage = isImage;
        request.mediaId = mediaId;
        request.path = path;
        request.listener = listener;
        pending.add(request);
        handler.post(this::runNext);
    }

    public synchronized void cancelLoad(Object tag) {
        for (int i = pending.size() - 1; i >= 0; i--) {
            if (pending.get(i).tag == tag) {
                pending.remove(i);
            }
        }
    }

    private void runNext() {
        final Request request;
        synchronized (this) {
            if (pending.isEmpty()) {
                return;
            }
            request = pending.remove(pending.size() - 1);
        }
        final Bitmap bitmap = thumbnail(request);
        mainHandler.post(() -> request.listener.onThumbnailLoadFinish(request.tag, bitmap));
    }

    private Bitmap thumbnail(Request request) {
        Bitmap bitmap = null;
        if (resolver != null) {
            bitmap = request.isImage
                    ? MediaStore.Images.Thumbnails.getThumbnail(resolver, request.mediaId, MediaStore.Images.Thumbnails.MINI_KIND, null)
                    : MediaStore.Video.Thumbnails.getThumbnail(resolver, request.mediaId, MediaStore.Video.Thumbnails.MINI_KIND, null);
        }
        if (bitmap == null && request.isImage && request.path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            bitmap = BitmapFactory.decodeFile(request.path, options);
        }
        return bitmap;
    }
}
