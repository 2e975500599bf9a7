package com.obvalia.baselogic.utils.ping;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pings one host in rounds with the system ping: each round sends pingCount pings and reports one
 * PingResult on the main thread; rounds repeat every intervalTime ms, loopTimes times (-1: until
 * cancel or destroy).
 */
public class PingTask {
    private static final Pattern LOSS = Pattern.compile("([\\d.]+)% packet loss");
    private static final Pattern RTT = Pattern.compile("= [\\d.]+/([\\d.]+)/");

    public interface PingListener {
        void onResult(PingResult result);
    }

    public static class PingResult {
        public String address;
        public boolean isReachable;
        /** Lost pings in percent, 0 to 100. */
        public float lostRate = 100;
        /** Average round trip in ms. */
        public float avgTime;
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final String mAddress;
    private int mLoopTimes = 1;
    private long mIntervalTime;
    private int mTimeOutMillis = 1000;
    private int mPingCount = 1;
    private PingListener mCallback;
    private PingListener mPingListener;
    private volatile boolean mCancelled;

    private PingTask(String address) {
        mAddress = address;
    }

    public static PingTask onAddress(String address) {
        return new PingTask(address);
    }

    public PingTask setLoopTimes(int loopTimes) {
        mLoopTimes = loopTimes;
        return this;
    }

    public PingTask setIntervalTime(long intervalTime) {
        mIntervalTime = intervalTime;
        return this;
    }

    public PingTask setTimeOutMillis(int timeOutMillis) {
        mTimeOutMillis = timeOutMillis;
        return this;
    }

    public PingTask setPingCount(int pingCount) {
        mPingCount = pingCount;
        return this;
    }

    /** A second listener, told of every round after the doPing callback. */
    public void setPingListener(PingListener listener) {
        mPingListener = listener;
    }

    public PingTask doPing(PingListener callback) {
        mCallback = callback;
        new Thread(() -> {
            for (int i = 0; !mCancelled && (mLoopTimes < 0 || i < mLoopTimes); i++) {
                if (i > 0) {
                    try {
                        Thread.sleep(mIntervalTime);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                PingResult result = ping();
                mMainHandler.post(() -> {
                    if (mCancelled) return;
                    if (mCallback != null) mCallback.onResult(result);
                    if (mPingListener != null) mPingListener.onResult(result);
                });
            }
        }, "PingTask-" + mAddress).start();
        return this;
    }

    private PingResult ping() {
        PingResult result = new PingResult();
        result.address = mAddress;
        Process process = null;
        try {
            int timeoutSeconds = Math.max(1, mTimeOutMillis / 1000);
            process = new ProcessBuilder("ping", "-c", String.valueOf(mPingCount),
                    "-W", String.valueOf(timeoutSeconds), mAddress).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher loss = LOSS.matcher(line);
                if (loss.find()) result.lostRate = Float.parseFloat(loss.group(1));
                Matcher rtt = RTT.matcher(line);
                if (rtt.find()) result.avgTime = Float.parseFloat(rtt.group(1));
            }
            process.waitFor();
            result.isReachable = result.lostRate < 100;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                try {
                    process.getInputStream().close();
                    process.getOutputStream().close();
                } catch (Exception ignored) {
                }
                process.destroy();
            }
        }
        return result;
    }

    /** Stops after the running round; its result is not told. */
    public void cancel() {
        mCancelled = true;
    }

    public void destroy() {
        cancel();
        mCallback = null;
        mPingListener = null;
    }
}
