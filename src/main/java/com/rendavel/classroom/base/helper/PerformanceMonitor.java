/*
 * Gathers frame-rate samples passed to onFpsMonitor and, on a background handler thread, reports
 * the average frame rate every five seconds along with process memory, battery level, two stream
 * volumes, the audio route and speakerphone state. start creates the thread and handler and posts
 * the first report task. That task reschedules itself after each report until cancel stops the
 * thread and clears the counters. The sample sum, sample count and handler are guarded by the
 * static LOCKER, so all instances synchronize on one object. The log sub-type is chosen once in
 * the constructor from the RTC engine type.
 */
package com.rendavel.classroom.base.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.os.BatteryManager;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;

import com.rendavel.rtc.rtc.RtcEngineManager;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import app.monitor.FpsMonitorListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

public class PerformanceMonitor implements FpsMonitorListener {
    /**
     * Divisor that turns byte counts from Runtime into whole megabytes.
     */
    private static final int MB = 1024 * 1024;
    private static final String ALLOC = "ramAppAllocation";
    private static final int SUB_TYPE_8299 = 8299;
    private static final String USAGE = "ramAppUsage";

    private final long roomId;
    private final int subType;
    private final int classType;
    private static final int DEFAULT_MAX_VOLUME = 15;
    private static final int DEFAULT_DELAY_TIME = 5 * 1000;
    /**
     * Static, so every monitor instance shares this lock.
     */
    private static final byte[] LOCKER = new byte[0];
    private final Context mContext;
    private AudioManager mAudioManager;
    private MediaRouter mMediaRouter;

    private HandlerThread mHandlerThread;
    private Handler mHandler;
    /**
     * Together with mFPSTimes, holds the sum and count of samples since the last report; the
     * report divides one by the other.
     */
    private volatile int mTotalFPS;
    private volatile int mFPSTimes;
    private BatteryManager mBatteryManager;
    private boolean fpsSubscribed = false;

    public PerformanceMonitor(Context context, long roomId, int classType) {
        this.roomId = roomId;
        this.classType = classType;
        mContext = context.getApplicationContext();
        // Engine type 2 maps to sub-type 8099 and type 3 to 8199; any other value falls back to
        // 8299.
        int type = RtcEngineManager.instance().getEngineType();
        if (type == 2) {
            subType = 8099;
        } else if (type == 3) {
            subType = 8199;
        } else {
            subType = SUB_TYPE_8299;
        }
    }

    public PerformanceMonitor start() {
        synchronized (LOCKER) {
            // Thread and handler are reused if they already exist. A second start posts another
            // task, but each run clears all pending callbacks before reposting, so only one report
            // chain survives.
            if (mHandlerThread == null) {
                mHandlerThread = new HandlerThread("RTC");
                mHandlerThread.start();
            }
            if (mHandler == null) {
                mHandler = new Handler(mHandlerThread.getLooper());
            }
            // Count zero with total 60 means a report taken before any sample arrives reports 60.
            mFPSTimes = 0;
            mTotalFPS = 60;
            mHandler.post(new FpsReportTask());
        }
        return this;
    }

    /**
     * Memory stats arrive as kilobyte strings, so dividing by 1024 yields megabytes, e.g. "204800"
     * gives 200. Empty, null or unparsable input gives 0.
     */
    private int getMemoryInMB(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Integer.parseInt(value) / 1024;
        } catch (Throwable throwable) {
            return 0;
        }
    }

    /**
     * Builds a per-category breakdown when process memory info is available, with usage as the sum
     * of the six categories. Otherwise it falls back to Runtime figures, reporting only allocation
     * and usage.
     */
    private Map<String, Object> getMemoryInfo() {
        Map<String, Object> data = new HashMap<>();
        ActivityManager activityMan = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityMan != null) {
            Debug.MemoryInfo[] memInfo = activityMan.getProcessMemoryInfo(new int[]{Process.myPid()});
            if (memInfo != null && memInfo.length > 0 && memInfo[0] != null) {
                int javaHeap = getMemoryInMB(memInfo[0].getMemoryStat("summary.java-heap"));
                int nativeHeap = getMemoryInMB(memInfo[0].getMemoryStat("summary.native-heap"));
                int code = getMemoryInMB(memInfo[0].getMemoryStat("summary.code"));
                int stack = getMemoryInMB(memInfo[0].getMemoryStat("summary.stack"));
                int gphhics = getMemoryInMB(memInfo[0].getMemoryStat("summary.graphics"));
                int otherPrivate = getMemoryInMB(memInfo[0].getMemoryStat("summary.private-other"));

                // Heap limit in megabytes, e.g. 268435456 bytes gives 256.
                long alloc = Runtime.getRuntime().maxMemory() / MB;
                long usage = (long) (code + gphhics + javaHeap + nativeHeap + stack + otherPrivate);
                data.put("javaHeap", javaHeap);
                data.put("nativeHeap", nativeHeap);
                data.put("code", code);
                data.put("stack", stack);
                data.put("graphics", gphhics);
                data.put("others", otherPrivate);
                data.put(ALLOC, alloc);
                data.put(USAGE, usage);
                return data;
            }
        }
        // Fallback usage counts only the Java heap currently reserved by the runtime.
        long usage = Runtime.getRuntime().totalMemory() / MB;
        long alloc = Runtime.getRuntime().maxMemory() / MB;
        data.put(ALLOC, alloc);
        data.put(USAGE, usage);
        return data;
    }

    private CharSequence getAudioMode() {
        // The router is looked up lazily and cached until cancel clears it.
        if (mMediaRouter == null)
            mMediaRouter = (MediaRouter) mContext.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        if (mMediaRouter != null) {
            MediaRouter.RouteInfo routeInfo = mMediaRouter.getSelectedRoute(
                    MediaRouter.ROUTE_TYPE_LIVE_AUDIO);
            // Reports the name of the selected live-audio route, or "unknown" when there is no
            // router or route.
            if (routeInfo != null) return String.valueOf(routeInfo.getName());
        }
        return "unknown";
    }

    /**
     * Returns the stream volume as a fraction of its maximum, rounded half-up to three places. For
     * example, 7 of 15 gives 0.467. Returns -1 when no AudioManager is available.
     */
    private float getVolume(int type) {
        if (mAudioManager == null)
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            float max = mAudioManager.getStreamMaxVolume(type);
            float vol = mAudioManager.getStreamVolume(type);
            // A zero maximum is replaced by 15 so the division below stays finite.
            if (0f == max) max = DEFAULT_MAX_VOLUME;
            BigDecimal t = new BigDecimal(vol / max);
            return t.setScale(3, RoundingMode.HALF_UP).floatValue();
        }
        return -1;
    }

    private String getSpeaker() {
        if (mAudioManager == null)
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            try {
                // A thrown error falls through to "error", the same result as having no
                // AudioManager.
                return mAudioManager.isSpeakerphoneOn() ? "on" : "off";
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return "error";
    }

    private int getBatteryPercent() {
        if (mBatteryManager == null) {
            mBatteryManager = (BatteryManager) mContext.getSystemService(Context.BATTERY_SERVICE);
        }
        if (mBatteryManager != null)
            return mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        return 0;
    }

    // Periodically reports the average FPS together with memory, battery and audio state.
    private class FpsReportTask implements Runnable {
        @Override
        public void run() {
            try {
                synchronized (LOCKER) {
                    if (mHandler != null) {
                        // Clears every pending callback, including any extra copy posted by a
                        // repeated start, before this run reposts itself.
                        mHandler.removeCallbacksAndMessages(null);
                        int fps;
                        // Averages when samples exist, e.g. a total of 150 over 3 samples gives
                        // 50. With no samples, the raw total is used: 60 right after start, 0
                        // after an earlier report.
                        if (mFPSTimes > 0 && mTotalFPS > 0)
                            fps = mTotalFPS / mFPSTimes;
                        else
                            fps = mTotalFPS;
                        // Resets the window so the next report covers only new samples.
                        mTotalFPS = 0;
                        mFPSTimes = 0;
                        int battery = getBatteryPercent();
                        Map<String, Object> map = getMemoryInfo();
                        JsonMap data = new JsonMap(map);
                        data.set("battery", battery);
                        data.set("roomid", roomId);
                        data.set("pageFps", fps);
                        data.set("volume", getVolume(AudioManager.STREAM_VOICE_CALL));
                        data.set("media_volume", getVolume(AudioManager.STREAM_MUSIC));
                        data.set("route", getAudioMode());
                        data.set("speaker", getSpeaker());
                        data.set("classType", classType);
                        TKLogReporter.rtc(subType, data);
                        // Reposts only while mHandler is set. cancel nulls it under the same lock,
                        // so a run that starts after cancel does nothing. An exception before this
                        // line ends the chain.
                        mHandler.postDelayed(this, DEFAULT_DELAY_TIME);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Stops reporting and quits the thread. Cached system services are dropped and looked up again
     * on next use, so start may be called again afterwards.
     */
    public void cancel() {
        synchronized (LOCKER) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            if (mHandlerThread != null) {
                mHandlerThread.quit();
                mHandlerThread = null;
            }
            fpsSubscribed = false;
            mTotalFPS = 0;
            mFPSTimes = 0;
            mAudioManager = null;
            mMediaRouter = null;
            mBatteryManager = null;
        }
    }

    @Override
    public void onFpsMonitor(int currentFps, String url, boolean playing) {
        // Each sample is added under the lock shared with the report task; url and playing are not
        // used.
        synchronized (LOCKER) {
            mTotalFPS += currentFps;
            mFPSTimes++;
        }
    }
}
