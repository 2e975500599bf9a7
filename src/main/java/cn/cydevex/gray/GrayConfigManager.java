/*
 * Keeps the list of feature switches fetched from the server, saves the last reply to a cache file
 * and fetches again about every hour. When the cache file exists, init parses it into grayList on
 * the worker thread and then fetches. Each fetch sends the package name as the product; on reply
 * parseResult adds the new entries, drops the old ones and saves the raw JSON, and weak listeners
 * are then told. parseGrayConfig also posts the list to GrayObserver on the main thread so that
 * waiting callbacks get their values. Each fetch schedules the next one through a single Timer
 * that is replaced each time.
 */
package cn.cydevex.gray;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;
import com.obvalia.network.HttpEngine;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrayConfigManager {
    /**
     * Lazily created single instance, built with double-checked locking in getInstance.
     */
    private static volatile GrayConfigManager grayFile;
    /**
     * One worker thread, so the disk reads and writes queued on it run one after another.
     */
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    /**
     * Copy-on-write so lookups can iterate while a fetch rewrites the list. parseResult drops the
     * old entries after refilling.
     */
    private final List<GrayEntry> grayList = new CopyOnWriteArrayList<>();
    private static final String GRAY_FILE = "gray";
    /**
     * One hour in milliseconds, the gap between fetches.
     */
    private static final long HOUR = 3600000;

    /**
     * Replaced on each schedule, so at most one fetch is pending at a time.
     */
    private Timer timer = new Timer();
    private Context context;
    /**
     * Weak references, so a registered listener does not keep its owner alive; cleared ones are
     * skipped when notifying.
     */
    private final ArrayList<WeakReference<GrayConfigListener>> listeners = new ArrayList<>();

    private GrayConfigManager() {
    }

    private void getGrayConfig() {
        HttpEngine engine = HttpEngine.getHttpEngine(context);
        try {
            JSONObject postJSON = new JSONObject();
            // The product id is the package name with "_android" appended.
            postJSON.put("product", context.getPackageName() + "_android");//Get specical product gray_test
            engine.httpPostAsync("/appconfig/feature_check/list", postJSON, result -> {
                File file = getGrayFile();
                try {
                    // The cache file is created on any reply, before the result is checked.
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    parseResult(result);
                    notifyConfigUpdate();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs right after the request is sent, not on reply, so fetches repeat hourly whether or
        // not they succeed.
        getGrayConfigDelay(HOUR);
    }

    private synchronized void getGrayConfigDelay(long delay) {
        // Cancelling the old timer drops any fetch still waiting, so getGrayConfigNow replaces the
        // pending hourly fetch instead of adding a second one.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getGrayConfig();
            }
        }, delay);
    }

    private synchronized String getGrayConfigFromDisk() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(getGrayFile()));
            String line;
            StringBuilder allString = new StringBuilder();
            // Lines are joined with no separator, which suits the single-line JSON that
            // saveGrayConfig writes.
            while ((line = reader.readLine()) != null) {
                allString.append(line);
            }
            return allString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Gives null on any read failure; init then skips parsing and just fetches.
        return null;
    }

    private File getGrayFile() {
        return new File(AppDirManager.instance().fileCacheDir(), GRAY_FILE);
    }

    public static GrayConfigManager getInstance() {
        if (grayFile == null) {
            synchronized (GrayConfigManager.class) {
                if (grayFile == null) {
                    grayFile = new GrayConfigManager();
                }
            }
        }
        return grayFile;
    }

    private void notifyConfigUpdate() {
        DebugLog.e("notifyConfigUpdate");
        WeakReference<GrayConfigListener> ref;
        for (Iterator<WeakReference<GrayConfigListener>> it = listeners.iterator(); it.hasNext();) {
            ref = it.next();
            if (ref.get() != null) {
                ref.get().onGrayConfigUpdate();
            }
        }
    }

    private void parseGrayConfig(JSONObject jsonObject) {
        try {
            // Expects the same shape as the server reply, with the features under ent.featurelist.
            JSONObject ent = jsonObject.optJSONObject("ent");
            JSONArray features = ent.optJSONArray("featurelist");
            if (features == null) {
                return;
            }
            for (int i = 0; i < features.length(); i++) {
                JSONObject feature = (JSONObject) features.get(i);
                String featureName = feature.optString("featurename");
                // Status 0 disables a feature and any other number enables it; e.g. status 2
                // enables it, and a missing status reads as 0 and disables it.
                boolean enable = feature.optInt("status") == 0 ? false : true;
                // Entries are appended, not replaced; parseResult removes the earlier ones
                // afterwards.
                grayList.add(new GrayEntry(featureName, enable));
            }

            Handler handler = new Handler(Looper.getMainLooper());
            // Hands the live list to GrayObserver on the main thread so that callbacks waiting for
            // a key can be answered.
            handler.post(() -> GrayObserver.getInstance().finishGetGrayConfig(grayList));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void parseResult(HttpEngine.Result result) {
        try {
            JSONObject data = result._data;
            JSONObject ent = data == null ? null : data.optJSONObject("ent");
            // A reply without ent.featurelist leaves the current list and the cache file
            // untouched.
            if (ent == null || ent.optJSONArray("featurelist") == null) {
                return;
            }
            // Example: with 3 old entries and 5 new ones the list grows to 8, then the first 3 are
            // removed, leaving the 5 new ones; until then a lookup may still find an old entry
            // first.
            int stale = grayList.size();
            parseGrayConfig(data);
            grayList.subList(0, stale).clear();
            // The raw reply is saved on the worker thread so the next init can start from it.
            pool.execute(() -> saveGrayConfig(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized like the disk read, so a write and a read of the file don't run together.
     */
    private synchronized void saveGrayConfig(JSONObject jsonObject) {
        BufferedWriter writer = null;
        try {
            String content = jsonObject.toString();
            writer = new BufferedWriter(new FileWriter(getGrayFile()));
            writer.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get gray configurations immediately
     */
    public void getGrayConfigNow() {
        // A delay of 0 fetches at once on the timer thread, and that fetch then schedules the next
        // hourly one.
        getGrayConfigDelay(0);
    }

    public List<GrayEntry> getGrayList() {
        return grayList;
    }

    /**
     * Returns the first entry with the key as (true, value), or null when no entry has it.
     */
    public Pair<Boolean, Boolean> getGrayValue(String key) {
        for (GrayEntry entry : grayList) {
            if (entry.getGrayKey().equals(key)) {
                return new Pair<>(true, entry.getGrayValue());
            }
        }
        return null;
    }

    /**
     * Initializing gray configurations, read from the local file first
     * Then try to get form server
     */
    public void init(Context context) {
        // Must run before any fetch, since getGrayConfig takes the package name and the engine
        // from this context.
        this.context = context;
        if (!getGrayFile().exists()) {
            getGrayConfig();
        } else {
            // With a cache file present, the cached list is parsed first and the fetch starts only
            // after it, both on the worker thread.
            pool.execute(() -> {
                try {
                    String content = getGrayConfigFromDisk();
                    if (content != null) {
                        JSONObject jsonObject = new JSONObject(content);
                        parseGrayConfig(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getGrayConfig();
            });
        }
    }

    public void registerUpdateListener(GrayConfigListener listener) {
        // Held weakly, so the caller must keep its own strong reference for the callback to
        // arrive.
        WeakReference<GrayConfigListener> ref = new WeakReference<>(listener);
        listeners.add(ref);
    }
}
