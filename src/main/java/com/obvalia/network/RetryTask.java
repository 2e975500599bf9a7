/*
 * POSTs with a timeout and retries on HTTP failure. Each failed attempt is reported, uses up one
 * retry, optionally sleeps for the interval, and tries again by recursion on the same background
 * thread. Once retries run out and network checking is on, a connectivity broadcast resets the
 * counter and executes the task again. A success stops these network-triggered runs and
 * unregisters the listener. Instances come only from Builder, whose defaults are timeout 15, 3
 * retries, a 3-second interval and network checking on.
 */
package com.obvalia.network;

import com.velraria.utils.DebugLog;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class RetryTask extends HttpTask {
    public static class Builder {

        /**
         * Passed to the engine unchanged as the POST timeout.
         */
        private int timeout = 15;
        private String url;
        private HttpEngine engine;
        private JSONObject object;
        /**
         * Retries after the first attempt, so 3 allows up to 4 attempts in one round.
         */
        private int retryCount = 3;
        private boolean checkNetworkChange = true;
        private int interval = 3;//重试间隔时间,默认是3s
        private TaskListener listener = null;
        private LinkedHashMap<String, String> mHeaders = null;

        public Builder() {
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        private static HttpEngine getEngine(Builder builder) {
            return builder.engine;
        }

        private static JSONObject getJsonObject(Builder builder) {
            return builder.object;
        }

        private static int getRetryCount(Builder builder) {
            return builder.retryCount;
        }

        private static int getTimeout(Builder builder) {
            return builder.timeout;
        }

        private static String getUrl(Builder builder) {
            return builder.url;
        }

        private static TaskListener getListener(Builder builder) {

            return builder.listener;
        }

        private static LinkedHashMap getHeaders(Builder builder) {
            return builder.mHeaders;
        }

        public Builder setEngine(HttpEngine engine) {
            this.engine = engine;
            return this;
        }

        public Builder setJsonObject(JSONObject object) {
            this.object = object;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setCheckNetworkChange(boolean checkNetworkChange) {
            this.checkNetworkChange = checkNetworkChange;
            return this;
        }

        public Builder setTimeOut(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setListener(TaskListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInterval(int intervalSecond) {
            this.interval = intervalSecond;
            return this;
        }

        public Builder setHeader(LinkedHashMap<String, String> mHeaders) {
            this.mHeaders = mHeaders;
            return this;
        }

        private static boolean isCheckNetworkChange(Builder builder) {
            return builder.checkNetworkChange;
        }

        private static int getInterval(Builder builder) {
            return builder.interval;
        }

        public RetryTask build() {
            return new RetryTask(this);
        }
    }

    private int mTimeOut = 15;
    private int mRetryCount = 0;
    private boolean checkNetworkChange = true;
    /**
     * Retries left in the current round. It is volatile because the network callback resets it
     * while run() decrements it on the background thread.
     */
    private volatile int mRetry = 0;
    /**
     * True from construction until a round ends with no retries left or is interrupted. The
     * network callback re-executes only when it is false, so broadcasts during an active round are
     * ignored.
     */
    private volatile boolean isReTrying = true;
    private int mInterval = 0;
    private NetworkChangeReceiver.NetworkChangeListener mNetWorkChange;


    private void startRetryTask() {
        // Success is judged with isHttpSucc, not _succ. A null result ends the round with no retry
        // and leaves isReTrying unchanged.
        m_result = m_engine.httpPost(m_url, m_object, mTimeOut, m_headers);

        if (null != m_result) {
            if (!m_result.isHttpSucc()) {
                InfoUploader.uploadInfoToBoree("RetryTask_startRetryTask", m_result);

                // Trace with 3 retries: failures take mRetry 3→2→1→0 across nested calls. The
                // fourth failure skips this branch and drops isReTrying.
                if (mRetry > 0) {
                    mRetry--;
                    DebugLog.d("retry url " + url() + "  mRetry " + mRetry);
                    if (mInterval != 0) {
                        // A failed sleep is swallowed and the retry goes ahead immediately; an
                        // interrupted sleep ends this round and keeps the interrupt status.
                        try {
                            DebugLog.d("sleep " + mInterval + " s");
                            Thread.sleep(mInterval * 1000);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            mRetry = 0;
                            isReTrying = false;
                            return;
                        } catch (Exception e) {
                        }
                    }
                    // Each retry adds a stack frame, so nesting depth grows with the retry count.
                    startRetryTask();
                }

                // Also reached after the recursive call returns. Whenever an inner attempt left
                // the count at zero, success included, the flag is cleared here.
                if (mRetry == 0) {
                    isReTrying = false;
                }
            } else {
                DebugLog.d("retry sucess ");
                mRetry = 0;
                // Clearing the flag blocks re-execution even if a broadcast is already being
                // dispatched while the listener is unregistered.
                checkNetworkChange = false;
                if (mNetWorkChange != null) {
                    NetworkChangeReceiver.unRegisterNetworkChangeListener(mNetWorkChange);
                }
            }
        }
    }

    @Override
    protected void run() {
        startRetryTask();
    }

    private RetryTask(Builder builder) {
        super(Builder.getUrl(builder), Builder.getEngine(builder), Builder.getJsonObject(builder), Builder.getListener(builder));
        mTimeOut = Builder.getTimeout(builder);
        mRetryCount = Builder.getRetryCount(builder);
        checkNetworkChange = Builder.isCheckNetworkChange(builder);
        mInterval = Builder.getInterval(builder);
        // Each round starts with the full retry count.
        mRetry = mRetryCount;
        // The map given to setHeader becomes m_headers itself, so addHeader writes into that same
        // map.
        m_headers = Builder.getHeaders(builder);
        if (checkNetworkChange) {
            // The listener captures this task and stays in the static listener list until a
            // success removes it, which keeps the task reachable until then.
            mNetWorkChange = new NetworkChangeReceiver.NetworkChangeListener() {
                @Override
                public void onNetworkChange(boolean connected, int networkType, int networkSubType) {
                    if (connected
                            && RetryTask.this.checkNetworkChange
                            && !RetryTask.this.isReTrying) {
                        DebugLog.d("network change to retry");
                        // Resets the counter before re-executing. execute() starts nothing if a
                        // run is still in progress, and isReTrying is not set back to true here.
                        mRetry = mRetryCount;
                        RetryTask.this.execute();
                    }
                }
            };
            NetworkChangeReceiver.registerNetworkChangeListener(mNetWorkChange);
        }
    }
}
