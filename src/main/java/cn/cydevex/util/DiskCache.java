/*
 * Keeps a process-wide, 10 MB LRU disk cache of downloaded URLs and copied local files, keyed by
 * the MD5 hex of the URL or caller key. init must run first: it clears the voiceTmp folder, opens
 * the cache and sets the flag that writes and readCache check. Writes register optional callbacks
 * per key in a static map, skip keys already in flight, and run downloads or copies on a
 * three-thread pool. Each job then posts its key to a main-looper handler, which fires and drops
 * that key's callbacks and clears its in-flight mark.
 */
package cn.cydevex.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.jakewharton.disklrucache.DiskLruCache;
import com.obvalia.network.HttpEngine;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.AppUtils;
import com.velraria.utils.DebugLog;
import com.velraria.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DiskCache {

    /**
     * Null until init opens it; isCached and deleteCachedFile test it for null, while the other
     * paths rely on mInitialized.
     */
    private DiskLruCache mDiskLruCache = null;
    /**
     * Keys with a job queued or running; added on the caller's thread and removed on the main
     * thread once the job's message arrives, so a second request for the same key only adds its
     * callback.
     */
    private ArrayList<String> cachingUrl = new ArrayList<>();
    private CacheHandler handler = new CacheHandler(this);
    private static final int MESSAGE_DOWNLOAD_FINISH = 0;
    private static volatile DiskCache instance;

    /**
     * Double-checked locking on the volatile instance creates the one shared cache lazily.
     */
    public static DiskCache getInstance(){
        if(instance == null){
            synchronized (DiskCache.class){
                if(instance == null){
                    instance = new DiskCache();
                }
            }
        }
        return instance;
    }

    private DiskCache(){

    }

    private Context mContext;
    private HttpEngine mHttpEngine;

    private ExecutorService executorService = Executors.newFixedThreadPool(3);
    private static final String DISK_CACHE_UNIQUE_NAME = "diskCache";
    private static final long DISK_CACHE_SIZE = 1024 * 1024 * 10;
    private static final String VOICE_TMP_FILE_NAME = "voiceTmp";

    private volatile boolean mInitialized = false;

    public void init(Context context, HttpEngine httpEngine){
        mContext = context.getApplicationContext();
        mHttpEngine = httpEngine;

        // Temp files handed out by readCache in earlier runs are removed here.
        FileUtils.recursionDeleteFile(getDiskCacheDir(VOICE_TMP_FILE_NAME));

        try{
            File cacheDir = getDiskCacheDir(DISK_CACHE_UNIQUE_NAME);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // Passing the app version code makes the library discard existing entries when the
            // version changes; each entry holds one value, and the total is capped at
            // DISK_CACHE_SIZE.
            mDiskLruCache = DiskLruCache.open(cacheDir, AppUtils.getAppVersionCode(context), 1, DISK_CACHE_SIZE);
            mInitialized = true;
        }catch (IOException e){
            DebugLog.e("error init disklrucache: " + e.getMessage());
            mInitialized = false;
        }
    }

    /**
     * Bound to the main looper, so callbacks for finished jobs fire on the main thread; the weak
     * reference is checked before each message is handled.
     */
    private static class CacheHandler extends Handler{

        private WeakReference<DiskCache> weakReference;

        public CacheHandler(DiskCache cache){
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(cache);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(weakReference.get() == null){
                return;
            }

            if(msg.what == MESSAGE_DOWNLOAD_FINISH){
                String url = String.valueOf(msg.obj);

                notifyCacheFinished(url);
                weakReference.get().cachingUrl.remove(url);
            }
        }
    }

    public interface CacheCallback{
        void onCacheUrlFinished(String url);
    }

    /**
     * Callbacks waiting per key; each list is removed after one notification, so a callback fires
     * at most once per request.
     */
    private static Map<String, ArrayList<CacheCallback>> sCacheMessageHandlers = new HashMap<>();

    private static void notifyCacheFinished(String url){
        ArrayList<CacheCallback> callbacks = sCacheMessageHandlers.get(url);
        if(callbacks != null){
            for (CacheCallback callback : callbacks){
                callback.onCacheUrlFinished(url);
            }
        }
        sCacheMessageHandlers.remove(url);
    }

    private File getDiskCacheDir(String name){

        // Uses the app-wide cache folder when set, joined by plain string concatenation, else the
        // context's cache dir, which needs init to have set mContext.
        if(AppDirManager.instance().fileCacheDir()!=null){
            return new File(AppDirManager.instance().fileCacheDir() + name);
        }else{
            return new File(mContext.getCacheDir(), name);
        }
    }

    private String hashKeyForDisk(String key){
        String cacheKey;
        try {
            // MD5 gives a 32-character lowercase hex name; if unavailable, the decimal hashCode is
            // used instead, possibly with a leading minus sign.
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(key.getBytes());
            cacheKey = bytesToHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    private String bytesToHexString(byte[] bytes){
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF avoids sign extension: byte -1 gives "ff" rather than "ffffffff",
            // and byte 10 gives "a", padded to "0a" below.
            final String hex = Integer.toHexString(0xFF & aByte);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }

        return sb.toString();
    }

    public void writeCache(final String url){
        writeCache(url, null);
    }

    public void writeCache(final String url,final CacheCallback callback){
        if(!mInitialized){
            DebugLog.d("error write cache as cache initialization failed or uninitialized");
            return;
        }

        if(TextUtils.isEmpty(url) || url.startsWith("file")){
            return;
        }

        // Callbacks are registered before the in-flight check, so a repeat request still gets
        // notified when the running job ends; the same callback object is not added twice.
        if(callback != null) {
            if(!sCacheMessageHandlers.containsKey(url)){
                sCacheMessageHandlers.put(url, new ArrayList<CacheCallback>());
            }

            ArrayList<CacheCallback> callbacks = sCacheMessageHandlers.get(url);
            if(callbacks != null && !callbacks.contains(callback)){
                callbacks.add(callback);
            }
        }

        if(cachingUrl.contains(url)){
            return;
        }

        final String key = hashKeyForDisk(url);
        try{
            // Already cached: callbacks fire right away on the calling thread. A read error is
            // treated the same way, so waiters are not left hanging.
            if(mDiskLruCache.get(key) != null){
                notifyCacheFinished(url);
                return;
            }
        }catch (IOException e){
            DebugLog.e("read DiskLruCache IOException: " + e.getMessage());
            notifyCacheFinished(url);
            return;
        }

        cachingUrl.add(url);
        executorService.submit(new Runnable() {

            @Override
            public void run() {
                try{
                    // edit returns null while another edit of the same key is open, in which case
                    // nothing is written.
                    DiskLruCache.Editor editor = mDiskLruCache.edit(key);

                    if(editor != null){
                        OutputStream out = editor.newOutputStream(0);
                        // Commit only after a full download; abort drops the partial data so no
                        // half-written entry becomes visible.
                        if(downloadUrlToStream(url, out)){
                            editor.commit();
                        }else {
                            editor.abort();
                        }
                    }
                    mDiskLruCache.flush();
                }catch (IOException e){
                    e.printStackTrace();
                }finally {
                    // Posted in finally so the in-flight mark and callbacks are cleared even after
                    // an IOException; callbacks get no success flag and can check isCached.
                    Message.obtain(handler, MESSAGE_DOWNLOAD_FINISH, url).sendToTarget();
                }

            }
        });
    }

    /**
     * Same flow as writeCache, but copies a local file and uses keyForFile as the cache key, the
     * in-flight mark and the value passed to callbacks.
     */
    public void writeFileToCache(final String fileName, String keyForFile,final CacheCallback callback){
        if(!mInitialized){
            DebugLog.d("error write cache as cache initialization failed or uninitialized");
            return;
        }

        if(TextUtils.isEmpty(fileName)){
            return;
        }

        if(callback != null) {
            if(!sCacheMessageHandlers.containsKey(keyForFile)){
                sCacheMessageHandlers.put(keyForFile, new ArrayList<CacheCallback>());
            }

            ArrayList<CacheCallback> callbacks = sCacheMessageHandlers.get(keyForFile);
            if(callbacks != null && !callbacks.contains(callback)){
                callbacks.add(callback);
            }
        }

        if(cachingUrl.contains(keyForFile)){
            return;
        }

        final String key = hashKeyForDisk(keyForFile);
        try{
            if(mDiskLruCache.get(key) != null){
                notifyCacheFinished(keyForFile);
                return;
            }
        }catch (IOException e){
            DebugLog.e("read DiskLruCache IOException: " + e.getMessage());
            notifyCacheFinished(keyForFile);
            return;
        }

        cachingUrl.add(keyForFile);
        executorService.submit(new Runnable() {

            @Override
            public void run() {
                try{
                    DiskLruCache.Editor editor = mDiskLruCache.edit(key);

                    if(editor != null){
                        OutputStream out = editor.newOutputStream(0);
                        if(FileUtils.copyFileToStream(new File(fileName), out)){
                            editor.commit();
                        }else {
                            editor.abort();
                        }
                    }
                    mDiskLruCache.flush();
                }catch (IOException e){
                    e.printStackTrace();
                }finally {
                    Message.obtain(handler, MESSAGE_DOWNLOAD_FINISH, keyForFile).sendToTarget();
                }

            }
        });
    }

    public boolean isCached(String url){

        if(mDiskLruCache == null || url == null){
            return false;
        }
        try {
            String key = hashKeyForDisk(url);
            DiskLruCache.Snapshot snapShot = mDiskLruCache.get(key);

            if(snapShot != null){
                // The snapshot holds open streams, so it is closed before answering.
                snapShot.close();
                return true;
            }
        } catch (IOException e) {
        }
        return false;
    }

    public void deleteCachedFile(String url){
        if(mDiskLruCache != null){
            try {
                String key = hashKeyForDisk(url);
                DiskLruCache.Snapshot snapShot = mDiskLruCache.get(key);
                if(snapShot != null){
                    // Closed before remove so no stream on the entry stays open.
                    snapShot.close();
                    mDiskLruCache.remove(key);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the entry to a new unique file in voiceTmp, named from the current millis, which init deletes
     * on the next start. Returns null when uninitialized, not cached, or the copy fails.
     */
    public File readCache(String url) {
        if(!mInitialized){
            DebugLog.d("error write cache as cache initialization failed or uninitialized");
            return null;
        }

        if(TextUtils.isEmpty(url) || url.startsWith("file")){
            return null;
        }

        try {
            String key = hashKeyForDisk(url);
            DiskLruCache.Snapshot snapShot = mDiskLruCache.get(key);
            if(snapShot != null){
                // Index 0 is the entry's only value, since the cache opens with one value per
                // entry.
                InputStream in = snapShot.getInputStream(0);
                File tmpDir = getDiskCacheDir(VOICE_TMP_FILE_NAME);
                if(!tmpDir.exists()){
                    tmpDir.mkdirs();
                }
                File outputFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), null, tmpDir);
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                }
                if(FileUtils.copyStreamToFile(in, outputFile)){
                    return outputFile;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns true only when the whole body was read to end of stream; a null output stream or a
     * null body from HttpEngine yields false.
     */
    private boolean downloadUrlToStream(String urlString, OutputStream outputStream){
        if(outputStream == null){
            return false;
        }
        InputStream inputStream = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        boolean downloaded = false;

        try {
            inputStream = mHttpEngine.downloadInputStream(urlString);

            if(inputStream == null){
                return false;
            }

            in = new BufferedInputStream(inputStream, 8 * 1024);
            out = new BufferedOutputStream(outputStream, 8 * 1024);

            int b;
            // Byte-by-byte copy; the 8 KB buffers on both sides keep this from hitting the
            // underlying streams once per byte.
            while ((b = in.read()) != -1) {
                out.write(b);
            }

            downloaded = true;
        } catch (IOException e) {
            DebugLog.e("DiskLruCacheUtils downloadUrlToStream exception:" + e.getMessage());
        } finally {
            // always release the streams, whatever the outcome
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                // Closing the buffered output flushes the last bytes into the editor's stream, and
                // this happens before writeCache calls commit.
                if (out != null) {
                    out.close();
                }
                if(in != null){
                    in.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return downloaded;
    }
}
