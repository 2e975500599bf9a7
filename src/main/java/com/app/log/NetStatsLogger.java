/*
 * Counts successful and failed connections per protocol, domain and ip, fed by the HTTP callbacks
 * registered with HttpEngine and by socket callbacks. Every 60000 ms it hands the counts gathered
 * since the last run to TKLogReporter.netStats. The counting methods and the timer's swap use the
 * same instance lock, so each counted event lands in exactly one snapshot. Only one instance is
 * made, by whichever getInstance call comes first.
 */
package com.app.log;

import android.content.Context;
import android.text.TextUtils;

import com.obvalia.network.HttpEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import logging.LogResultCallback;

public class NetStatsLogger extends LogManager2 implements LogResultCallback, SocketConnectListener {
    private static final int SAVE_LOG_TIME_INTERVAL = 60000;
    /**
     * volatile so that the unsynchronized first check in getInstance sees a fully built instance.
     */
    private static volatile NetStatsLogger logger = null;
    /**
     * Replaced, not cleared, on each timer run; the handlers read it under the lock, so they never
     * update a map that has already been taken as a snapshot.
     */
    private Map<ConnectionKey, ConnectionStats> map = new ConcurrentHashMap();

    static class ConnectionKey {
        private final String domain;
        private final String ip;
        private final String protocol;

        ConnectionKey(String protocol, String domain, String ip) {
            this.protocol = protocol;
            this.domain = domain;
            this.ip = ip;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ConnectionKey)) {
                return false;
            }
            ConnectionKey connectionKey = (ConnectionKey) obj;
            // A null ip and an empty ip count as equal here, and hashCode maps both to 0, which
            // keeps the two methods consistent. Example: ("tcp", "a.com", null) equals ("tcp",
            // "a.com", ""). protocol and domain must not be null.
            return this.protocol.equals(connectionKey.protocol) && this.domain.equals(connectionKey.domain) && ((TextUtils.isEmpty(this.ip) && TextUtils.isEmpty(connectionKey.ip)) || TextUtils.equals(this.ip, connectionKey.ip));
        }

        public String getDomain() {
            return this.domain;
        }

        public String getIp() {
            return this.ip;
        }

        public String getProtocol() {
            return this.protocol;
        }

        @Override
        public int hashCode() {
            // With protocol hash p and domain hash d, the value is ((p + 7) * 7 + d) * 7 plus the
            // ip hash, in int arithmetic that may wrap.
            return (((((this.protocol.hashCode() + 7) * 7) + this.domain.hashCode()) * 7) + (TextUtils.isEmpty(this.ip) ? 0 : this.ip.hashCode()));
        }
    }

    static class ConnectionStats {
        private int failCount;
        /**
         * Holds each distinct non-empty message once, in arrival order; getMessages returns this
         * list itself.
         */
        private final ArrayList<String> messages = new ArrayList<>();
        /**
         * The counters are plain ints; in this file they change only inside the logger's
         * synchronized handlers.
         */
        private int successCount;

        public void addMessage(String message) {
            if (!TextUtils.isEmpty(message) && !this.messages.contains(message)) {
                this.messages.add(message);
            }
        }

        public int getFailCount() {
            return this.failCount;
        }

        public ArrayList<String> getMessages() {
            return this.messages;
        }

        public int getSuccessCount() {
            return this.successCount;
        }

        public void setFailCount(int failCount) {
            this.failCount = failCount;
        }

        public void setSuccessCount(int successCount) {
            this.successCount = successCount;
        }
    }

    private NetStatsLogger(Context context, int type, LogConfig logConfig, File file, LogManager2.Listener listener) {
        super(context, type, logConfig, file, listener);
        HttpEngine.setNetStatsLoggerListener(this);
        // The first run is immediate (delay 0), and then one run follows every
        // SAVE_LOG_TIME_INTERVAL ms. The map is swapped under the lock, the old map is sent
        // outside it, and empty snapshots are not sent.
        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {
                Map<ConnectionKey, ConnectionStats> snapshot;
                synchronized (NetStatsLogger.this) {
                    snapshot = NetStatsLogger.this.map;
                    NetStatsLogger.this.map = new ConcurrentHashMap();
                }
                if (!snapshot.isEmpty()) {
                    TKLogReporter.netStats(snapshot, System.currentTimeMillis());
                }
            }
        }, 0, SAVE_LOG_TIME_INTERVAL);
    }

    private NetStatsLogger(Context context, int type, LogConfig logConfig, File file, LogManager2.Listener listener, final LogIndex index) {
        super(context, type, logConfig, file, listener);
        HttpEngine.setNetStatsLoggerListener(this);
        // Same schedule as the other constructor, but the index given here is passed along with
        // every snapshot.
        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {
                Map<ConnectionKey, ConnectionStats> snapshot;
                synchronized (NetStatsLogger.this) {
                    snapshot = NetStatsLogger.this.map;
                    NetStatsLogger.this.map = new ConcurrentHashMap();
                }
                if (!snapshot.isEmpty()) {
                    TKLogReporter.netStats(snapshot, System.currentTimeMillis(),index);
                }
            }
        }, 0, SAVE_LOG_TIME_INTERVAL);
    }

    /**
     * Double-checked locking: once an instance exists, every call returns it and ignores its
     * arguments. Whichever overload runs first therefore decides whether snapshots carry an index.
     */
    public static NetStatsLogger getInstance(Context context, int type, LogConfig logConfig, File file, LogManager2.Listener listener) {
        if (logger == null) {
            synchronized (NetStatsLogger.class) {
                if (logger == null) {
                    logger = new NetStatsLogger(context, type, logConfig, file, listener);
                }
            }
        }
        return logger;
    }
    public static NetStatsLogger getInstance(Context context, int type, LogConfig logConfig, File file, LogManager2.Listener listener, LogIndex index) {
        if (logger == null) {
            synchronized (NetStatsLogger.class) {
                if (logger == null) {
                    logger = new NetStatsLogger(context, type, logConfig, file, listener,index);
                }
            }
        }
        return logger;
    }

    /**
     * Events with an empty protocol or domain are dropped. A new key starts with a fail count of
     * 1, and a known key is incremented. Example: two failures with message "timeout" give
     * failCount 2 and messages ["timeout"].
     */
    private synchronized void handleFailConnect(String protocol, String domain, String ip, String message) {
        if (!TextUtils.isEmpty(protocol) && !TextUtils.isEmpty(domain)) {
            ConnectionKey connectionKey = new ConnectionKey(protocol, domain, ip);
            ConnectionStats connectionStats = this.map.get(connectionKey);
            if (connectionStats != null) {
                connectionStats.setFailCount(connectionStats.getFailCount() + 1);
                connectionStats.addMessage(message);
                return;
            }
            ConnectionStats newStats = new ConnectionStats();
            newStats.setFailCount(1);
            newStats.addMessage(message);
            this.map.put(connectionKey, newStats);
        }
    }

    private synchronized void handleSuccessConnect(String protocol, String domain, String ip) {
        if (!TextUtils.isEmpty(protocol) && !TextUtils.isEmpty(domain)) {
            ConnectionKey connectionKey = new ConnectionKey(protocol, domain, ip);
            ConnectionStats connectionStats = this.map.get(connectionKey);
            if (connectionStats != null) {
                connectionStats.setSuccessCount(connectionStats.getSuccessCount() + 1);
                return;
            }
            ConnectionStats newStats = new ConnectionStats();
            newStats.setSuccessCount(1);
            this.map.put(connectionKey, newStats);
        }
    }

    @Override
    public void onFail(String protocol, String domain, String ip) {
        // No message is passed, so HTTP failures raise only the count.
        handleFailConnect(protocol, domain, ip, null);
    }

    @Override
    public void onSocketConnectFail(String linkType, String ip, String port, String tipsForCheck) {
        // The socket arguments fill the key's slots in order: link type as protocol, ip as domain
        // and port as ip.
        handleFailConnect(linkType, ip, port, tipsForCheck);
    }

    @Override
    public void onSocketConnectSuccess(String linkType, String ip, String port) {
        handleSuccessConnect(linkType, ip, port);
    }

    @Override
    public void onSuccess(String protocol, String domain, String ip) {
        handleSuccessConnect(protocol, domain, ip);
    }
}
