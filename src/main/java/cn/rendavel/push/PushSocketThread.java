/*
 * Keeps one long-lived push connection alive on a background thread. run loops until close: it
 * waits out an exponential backoff, resolves an install id and a route, opens a plain or TLS
 * socket to the route host or a backup address, sends a SYN frame and then blocks in readData.
 * readData cuts the stream into length-prefixed, zero-terminated frames and hands each decoded
 * Talk to handleData, whose results reach the app as local broadcasts. startPush and stopPush flip
 * mStatus from other threads, write is synchronized because heartbeats may come from an executor
 * while the loop thread sends ACK and SYN frames, and closing the socket ends a pass.
 */
package cn.rendavel.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.rendavel.push.client.PushManager;
import cn.rendavel.push.service.PushUtils;
import cn.jalsalix.Push.Talk;
import cn.jalsalix.Push.Talk.ProType;

import com.app.log.TKLogReporter;
import com.app.log.SocketConnectListener;
import com.app.log.LogManager;
import com.app.log.JsonMap;
import com.obvalia.network.hostswitcher.DispatchManager;
import com.obvalia.network.NetworkAsyncTask;
import com.obvalia.network.HttpEngine;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.RouteInfo;
import com.velraria.utils.AppDirManager;
import com.obvalia.utils.permission.PermissionHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class PushSocketThread extends Thread {
    /**
     * Values of mStatus; run only connects while it holds PUSHING, and readData stops once it
     * leaves that value.
     */
    static final int PUSHING = 1;
    static final int END = 2;
    /**
     * Size of each chunk read from the socket; a frame may span several chunks or share one with
     * others.
     */
    static final int DATA_SIZE = 1024;
    private static final String STR_0 = "0";
    private static final String STR_1 = "1";
    private static final String STR_INSTALL_ID_NEW = ".install_id_new";
    /**
     * Upper bound in ms on the backoff sleep in run.
     */
    private static final long MAX_RETRY_INTERVAL = 120000;
    final AtomicInteger mStatus = new AtomicInteger(END);
    /**
     * Single zero byte appended after every outgoing frame; readData expects the same byte after
     * each incoming frame body.
     */
    final static byte[] PALLET = new byte[] { 0 };
    String mClientId;
    /**
     * SystemClock.elapsedRealtime of the last frame parsed, compared against the last heartbeat
     * send in checkHeartbeat.
     */
    private long mLastReceivePushRealtime;
    private long mLastSendHeartbeatRealtime;
    private static final long HEARTBEAT_RESP_TIMEOUT = 60000;
    private boolean mClosed;
    /**
     * Drives both the backoff length and which host address is tried; startPush and a successful
     * connect reset it to zero.
     */
    private int mRetryCount;
    private String mInstallId;
    private Handler mHandler;
    public Socket mSocket;
    InputStream mInputStream;
    OutputStream mOutputStream;
    RouteInfo mRoute = null;
    Context mContext;
    File mMsgIdDir;
    public boolean mIsPushReady;
    private static SocketConnectListener socketConnectListener;

    private String firstBackUpIp="203.0.113.1";
    private String secondBackUpIp="203.0.113.2";
    /**
     * Candidate addresses for one connect attempt, rebuilt before each attempt.
     */
    private ArrayList<String> ipArray = new ArrayList<>();

    public PushSocketThread(Context context) {
        mContext = context;
        // Directory of empty marker files, one per delivered message id, used by handleData to
        // drop repeated messages.
        mMsgIdDir = new File(AppDirManager.instance().dataDir() + "msg_id");
        if (!mMsgIdDir.exists())
            mMsgIdDir.mkdir();
        // The listener is static, so each new instance replaces the one seen by all instances.
        socketConnectListener=LogManager.getNetStatsLogger();
    }

    private Socket createSSLSocket() throws Exception {
        SSLContext sc = SSLContext.getInstance("TLS");
        // default trust managers validate the server certificate chain
        sc.init(null, null, null);
        SSLSocketFactory factory = sc.getSocketFactory();
        return factory.createSocket();
    }

    /**
     * Chooses TLS or plain TCP from the current route, so mRoute must be set before this is
     * called.
     */
    private Socket createSocket() throws Exception {
        if (mRoute.useTLS()) {
            return createSSLSocket();
        } else {
            return new Socket();
        }
    }

    /**
     * Checksum stored beside the install id on disk: the MD5 hex of a fixed salt followed by the
     * id, letting isValidInstallId reject edited or damaged files.
     */
    private String genCode(String installId) {
        return PushUtils.toMD5Hex("INSTALL_ID_SALT" + installId);
    }

    /**
     * Lookup order is the in-memory copy, then the files written by saveInstallId, then the
     * server; only an id fetched from the server is written back to disk, and an empty result is
     * returned as is.
     */
    private String getInstallId() throws JSONException {
        if (!TextUtils.isEmpty(mInstallId))
            return mInstallId;

        mInstallId = getSavedInstallId(mContext);
        if (TextUtils.isEmpty(mInstallId)) {
            mInstallId = getInstallIdFromNet();
            if (!TextUtils.isEmpty(mInstallId))
                saveInstallId(mInstallId);
        }
        return mInstallId;
    }

    /**
     * The file holds a JSON object whose key "0" is the checksum and key "1" the id; a missing
     * file, missing key or checksum mismatch all give null.
     */
    private String getInstallIdFromFile(File f) {
        JSONObject jo = PushUtils.loadFromFile(f);
        if (jo != null) {
            String code = jo.optString(STR_0);
            String installId = jo.optString(STR_1);
            if (isValidInstallId(code, installId))
                return installId;
        }
        return null;
    }

    private String getInstallIdFromNet() {
        HttpEngine.Result rt = HttpEngine.getHttpEngine(AppContextHolder.getContext())
                .httpPost("/route/installid/:" + AppContextHolder.getContext().getPackageName(), null);
        if (rt != null) {
            try {
                // optString yields an empty string when the response lacks "installid", which the
                // caller treats like a failed request.
                return new JSONObject(rt._respondStr).optString("installid");
            } catch (Exception e) {
                e.printStackTrace();
                JsonMap logParams = new JsonMap();
                logParams.set("getInstallIdFromNet", e.getMessage());
                TKLogReporter.behavior("PushManager", logParams);
            }
        }
        // An empty result makes the run loop skip this pass and request the id again on the next
        // one, after the same backoff as a failed connect.
        return "";
    }

    /**
     * Waits in 200 ms steps for DispatchManager to have an endpoint; each step recurses with retry
     * + 1 and gives up once retry exceeds 50, so a call with 0 sleeps at most 52 times, about 10.4
     * seconds. An interrupt ends the wait early.
     */
    private void getRoute(int retry) {
        if (DispatchManager.getCurEndPoint() == null) {
            try {
                Thread.sleep(200);
                if (DispatchManager.getCurEndPoint() == null) {
                    if (retry > 50)
                        return;
                    else
                        getRoute(retry + 1);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private String getSavedInstallId(Context context) {
        String installId = getInstallIdFromFile(new File(AppDirManager.instance().dataDir() + PushManager.sAppId
                + STR_INSTALL_ID_NEW));
        if (!TextUtils.isEmpty(installId))
            return installId;

        // The persistent copy is only read with storage permission; without it the data-dir copy
        // is the only source.
        if (PermissionHelper.instance().checkStoragePermission(context)) {
            installId = getInstallIdFromFile(new File(AppDirManager.instance().persistentDir() + PushManager.sAppId
                    + STR_INSTALL_ID_NEW));
        } else {
            return null;
        }

        if (!TextUtils.isEmpty(installId))
            return installId;

        return null;
    }

    private boolean isValidInstallId(String code, String installId) {
        boolean valid = !TextUtils.isEmpty(code) && !TextUtils.isEmpty(installId) && code.equals(genCode(installId));
        if (!valid) {
            JsonMap logParams = new JsonMap();
            logParams.set("isValidInstallId", "MessageThread get invalid install id " + installId + " from disk");
            TKLogReporter.behavior("PushManager", logParams);
        }
        return valid;
    }

    /**
     * Drains the stream in 1 KB steps to end of stream; on an IOException it logs and returns
     * whatever bytes were collected before the failure.
     */
    public static byte[] readByteStream(InputStream is) {
        byte[] buf = new byte[1024];
        int size = 0;
        ByteArrayOutputStream oStream = new ByteArrayOutputStream();
        try {
            while ((size = is.read(buf)) != -1) {
                oStream.write(buf, 0, size);
            }

        } catch (IOException e) {
            e.printStackTrace();
            JsonMap logParams = new JsonMap();
            logParams.set("readByteStream", e.getMessage());
            TKLogReporter.behavior("PushManager", logParams);
        }
        return oStream.toByteArray();
    }

    /**
     * Writes the same checksum-and-id object to the data dir and, when storage permission is
     * granted, to the persistent dir, matching the two places getSavedInstallId reads.
     */
    private void saveInstallId(String installId) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put(STR_0, genCode(installId));
        jo.put(STR_1, installId);
        PushUtils.saveToFile(jo, new File(AppDirManager.instance().dataDir() + PushManager.sAppId
                + STR_INSTALL_ID_NEW));
        if (PermissionHelper.instance().checkStoragePermission(mContext))
            PushUtils.saveToFile(jo, new File(AppDirManager.instance().persistentDir() + PushManager.sAppId
                    + STR_INSTALL_ID_NEW));
    }

    /**
     * Tells the app that the server answered a heartbeat.
     */
    private void sendBroadcastHeartbeat() {
        Intent intent = new Intent(PushManager.getActionHeartbeat()).putExtra("aid", PushManager.getActionId());
        LocalBroadcastManager.getInstance(PushManager.sApp).sendBroadcast(intent);
    }

    private void sendHeartbeat() {
        // A socket write on the main thread is rejected by Android, so main-thread callers hand
        // the write to the shared executor; other threads write directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            NetworkAsyncTask.getExecuterService().execute(new Runnable() {
                @Override
                public void run() {
                    PushSocketThread.this.write(Talk.newBuilder().setType(ProType.HEART).build());
                }
            });
        } else {
            write(Talk.newBuilder().setType(ProType.HEART).build());
        }
    }

    /**
     * Posts a repeating tick on the main looper every intervalMillis that only broadcasts a local
     * heartbeat intent; each tick clears all pending callbacks before reposting itself, so at most
     * one tick stays queued.
     */
    private void startHeartbeat(final long intervalMillis) {
        if (mHandler == null)
            mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacksAndMessages(null);
                Intent intent = new Intent("cn.xc_common.push.heartbeat");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                mHandler.postDelayed(this, intervalMillis);
            }
        }, intervalMillis);
    }

    private void stopHeartbeat() {
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Two jobs: drop a connection whose heartbeat went unanswered, else send a new heartbeat if
     * due. With force false and a route interval of 60000 ms, a call less than 36000 ms after the
     * last send returns without sending; before SYNACK nothing is sent.
     */
    public void checkHeartbeat(boolean force) {
        long realtime = SystemClock.elapsedRealtime();
        // 发出心跳请求1分钟还没有收到服务器的响应，主动断开连接
        if (mLastSendHeartbeatRealtime > mLastReceivePushRealtime && realtime - mLastSendHeartbeatRealtime > HEARTBEAT_RESP_TIMEOUT) {
            // Closing the socket makes the blocked read in readData fail or end, which finishes
            // the current pass of run.
            PushUtils.closeSocket(mSocket);
            JsonMap logParams = new JsonMap();
            logParams.set("checkHeartbeat", "HEARTBEAT_RESP_TIMEOUT");
            TKLogReporter.behavior("PushManager", logParams);
            return;
        }

        // 主动发起心跳
        if (!mIsPushReady || (!force && realtime - mLastSendHeartbeatRealtime < mRoute.mHeartbeatInterval * 0.6)) {
            return;
        }
        // The send time is stored before writing, so a failed write still starts the 60-second
        // response timeout.
        mLastSendHeartbeatRealtime = realtime;
        sendHeartbeat();
    }

    /**
     * Sets mClosed so run leaves its loop after the current pass, then stops the timer and the
     * connection.
     */
    public void close() {
        mClosed = true;
        stopHeartbeat();
        stopPush();
    }

    /**
     * Reacts to one server frame; every reply goes through write and every result to the app goes
     * out as a local broadcast.
     */
    void handleData(Talk talk) throws IOException {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(PushManager.sApp);
        switch (talk.getType()) {
        case HEART:
            sendBroadcastHeartbeat();
            break;
        case BUSSINESS:
            long msgid = talk.getMsgid();
            // The ACK is sent before the duplicate check, so a repeated message is acknowledged
            // again but not delivered again.
            write(Talk.newBuilder().setType(ProType.ACK).setAckmsgid(msgid).setDatatype(talk.getDatatype()).build());
            File msgIdFile = new File(mMsgIdDir, Long.toString(msgid));
            if (!msgIdFile.exists()) {
                byte[] bytes = talk.getBussdata().toByteArray();
                byte[] rawBytes;
                // Ziptype 1 marks a gzip body; any other value passes the bytes through unchanged.
                if (talk.getZiptype() == 1) {
                    rawBytes = readByteStream(new GZIPInputStream(new ByteArrayInputStream(bytes)));
                } else {
                    rawBytes = bytes;
                }
                Intent intent = new Intent(PushManager.getActionPush()).putExtra("aid", PushManager.getActionId())
                        .putExtra("data", rawBytes).putExtra("dt", talk.getDatatype())
                        .putExtra("msg_id", talk.getMsgid());
                lbm.sendBroadcast(intent);
                try {
                    // The marker is created only after the broadcast, so a message whose marker
                    // fails to be written can be delivered again if resent.
                    msgIdFile.createNewFile();
                } catch (IOException e) {
                    JsonMap logParams = new JsonMap();
                    logParams.set("msgIdFile IOException ", e.getMessage());
                    TKLogReporter.behavior("PushManager", logParams);
                }
                // Trims the marker directory with a limit of 50 so it does not grow with every
                // message.
                PushUtils.deleteExceededFiles(mMsgIdDir, 50);
            }
            break;
        case ERR:
            PushUtils.closeSocket(mSocket);
            JsonMap logParams = new JsonMap();
            logParams.set("MessageThread send begin. GOT ERROR ", talk.toString());
            TKLogReporter.behavior("PushManager", logParams);
            break;
        case REROUTE:
            // Clearing the route makes the next pass of run resolve a new endpoint instead of
            // reconnecting to this one.
            mRoute = null;
            PushUtils.closeSocket(mSocket);
            JsonMap rerouteLogParams = new JsonMap();
            rerouteLogParams.set("MessageThread send begin. GOT RE_ROUTE ", talk.toString());
            TKLogReporter.behavior("PushManager", rerouteLogParams);
            break;
        case SYNACK:
            // The connection counts as ready only from here; checkHeartbeat sends nothing until
            // then, and run discards the route if a pass ends without it.
            mIsPushReady = true;
            mClientId = talk.getClientid();
            lbm.sendBroadcast(new Intent(PushManager.getActionClientId())
                    .putExtra("aid", PushManager.getActionId())
                    .putExtra("client_id", mClientId));
            break;
        default:
            break;
        }
    }

    public boolean needPushing() {
        return mStatus.get() == PUSHING;
    }

    /**
     * Accumulates bytes in cache and consumes as many whole frames as it holds. A frame is a
     * length prefix, a body of that length and one zero byte; a prefix of 1 byte and a body of 5
     * give start 7, the body is cache[1..6) and cache[6] must be zero.
     */
    void readData() throws IOException {
        byte[] cache = new byte[0];
        byte[] data = new byte[DATA_SIZE];
        int len = 0;
        readLoop:
        while (needPushing()) {
            len = mInputStream.read(data);
            if (len < 0)
                break;
            cache = PushUtils.byteMerger(cache, data, len);
            while (cache.length > 0) {
                Pair<Long,Integer> head = PushUtils.readRawVarint64(cache);
                // A negative length means the prefix is not complete yet, so the loop waits for
                // more bytes.
                if (head.first < 0)
                    break;
                long bodyDataLen = head.first;
                long start = head.second + bodyDataLen + 1;
                // The body or its trailing zero byte has not fully arrived; the partial frame
                // stays in cache for the next read.
                if (cache.length<start)
                    break;
                // a frame not ended by the delimiter byte stops reading
                if (cache[(int) start - 1] != (byte)0)
                    break readLoop;
                int end = (int) (head.second + head.first);
                byte[] result = Arrays.copyOfRange(cache, head.second, end);
                Talk talk = Talk.parseFrom(result);
                if (talk != null) {
                    mLastReceivePushRealtime = SystemClock.elapsedRealtime();
                    // A failure while handling one frame is logged and skipped so the connection
                    // keeps reading later frames.
                    try {
                        handleData(talk);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        JsonMap logParams = new JsonMap();
                        logParams.set("throwable", e.getMessage());
                        logParams.set("handleData ", talk.toString());
                        TKLogReporter.behavior("PushManager", logParams);
                    }
                }
                // Drops the consumed frame, including its trailing zero byte, and leaves any
                // following bytes for the next turn.
                cache = Arrays.copyOfRange(cache, (int) start, cache.length);
            }
        }
        // Ending the read for any reason closes the socket, so each pass of run leaves no open
        // connection behind.
        PushUtils.closeSocket(mSocket);
    }

    @Override
    public void run() {
        while (!mClosed) {
            if (mRetryCount > 0) {
                // Backoff doubles per failure from 2000 ms at a count of 1 to 64000 ms at 6, and 7
                // or more is capped at 120000 ms; startPush interrupts this sleep so a new start
                // does not wait.
                double sleep = Math.min(MAX_RETRY_INTERVAL, Math.pow(2, mRetryCount) * 1000);
                try {
                    Thread.sleep((long) sleep);
                } catch (InterruptedException e) {
                }
            }
            if (!needPushing())
                continue;

            // Stops the timer left by the previous connection before building a new one.
            stopHeartbeat();

            try {
                if (mRoute == null) {

                    String installId = getInstallId();
                    if (TextUtils.isEmpty(installId)) {
                        mRetryCount++;
                        continue;
                    }

                    // The query URL is only requested when DispatchManager has no endpoint after
                    // getRoute's wait.
                    String url = PushManager.sRouteUrl + "?";
                    url += "installid=" + installId;
                    url += "&tls=" + "true";
                    url += "&bare=" + "true";
                    url += "&app=" + PushManager.sAppId;
                    url += "&ts=" + System.currentTimeMillis();

                    getRoute(0);
                    mRoute = DispatchManager.getCurEndPoint();
                    if (mRoute == null) {
                    	try {
							mRoute = new RouteInfo(PushUtils.getStringFromUrl(mContext, url));
						} catch (Exception e) {
							e.printStackTrace();
						}
                        if (mRoute == null)
                            continue;
                    }
                }
                // A socket still open from a previous pass is closed before it is replaced.
                if (mSocket != null && mSocket.isConnected()){
                    JsonMap logParams = new JsonMap();
                    logParams.set("closeSocket", "MessageThread origin mSocket connected,force close");
                    TKLogReporter.behavior("PushManager", logParams);
                    PushUtils.closeSocket(mSocket);
                }
                // The retry count picks the address: 0 uses the route host, 1 the first backup, 2
                // the second and 3 the route host again; with the single dev server entry the
                // modulo always gives index 0.
                int ipIndex=mRetryCount % 3;

                JsonMap logParams = new JsonMap();
                logParams.set("ipIndex", mRetryCount);

                mSocket = createSocket();
                // A read that sees no data for twice the heartbeat interval fails with a timeout,
                // which ends readData and this pass.
                mSocket.setSoTimeout((int)mRoute.mHeartbeatInterval * 2);
                try {
                    String hostIp="";
                    hostIp = mRoute.mHostIp;
                    ipArray.clear();
                    String devServer = System.getProperty("devserver.url");
                    if (devServer != null) {
                        // -Ddevserver.url points the app's hosts at this machine: the socket goes there, never to the backups
                        ipArray.add(java.net.URI.create(devServer).getHost());
                    } else {
                        ipArray.add(hostIp);
                        ipArray.add(firstBackUpIp);
                        ipArray.add(secondBackUpIp);
                    }
                    hostIp = ipArray.get(ipIndex % ipArray.size());
                    // Counted before the connect, so a failure here makes the next pass sleep
                    // longer and try the next address.
                    mRetryCount++;
                    logParams.set("hostIp", hostIp );
                    mSocket.connect(new InetSocketAddress(hostIp, mRoute.mHostPort),20*1000);
                    if(mSocket.isConnected()){
                        if(socketConnectListener != null){
                            socketConnectListener.onSocketConnectSuccess(mRoute.mConnect,mRoute.mHostIp,"");
                            logParams.set("SocketConnect", "SocketConnect Success  ");
                            TKLogReporter.behavior("PushManager", logParams);
                            mRetryCount = 0; // Success，clear count.
                        }
                    }
                }catch (Exception e){
                    JsonMap connectErrorLogParams = new JsonMap();
                    connectErrorLogParams.set("SocketConnect", e.getMessage());
                    TKLogReporter.behavior("PushManager", connectErrorLogParams);

                    // Reports the failed endpoint to DispatchManager and drops the route so the
                    // next pass asks for an endpoint again.
                    DispatchManager.exceptioinOnEndPoint(mRoute);
                    if(socketConnectListener != null){
                        socketConnectListener.onSocketConnectFail(mRoute.mConnect,mRoute.mHostIp,"",e.getMessage());
                    }

                    mRoute = null;
                    continue;
                }

                mInputStream = mSocket.getInputStream();
                mOutputStream = mSocket.getOutputStream();

                String installId = getInstallId();
                if (TextUtils.isEmpty(installId))
                    continue;

                // The SYN frame opens the session; the server's SYNACK, handled in handleData,
                // marks the connection ready.
                write(Talk.newBuilder().setType(ProType.SYN).setNettype(PushUtils.getNetworkTypeDescription(mContext))
                        .setInstallid(installId).setAppid(PushManager.sAppId).setClientver(PushManager.sAppVer)
                        .setClienttype("android").build());

                // Ticks at half the route interval, while checkHeartbeat only sends once 0.6 of it
                // has passed since the last send.
                startHeartbeat((long) (mRoute.mHeartbeatInterval * 0.5));
                // Blocks here for the whole life of the connection.
                readData();
            } catch (Exception e) {
                JsonMap logParams = new JsonMap();
                logParams.set("MessageThread send begin,Exception is :", e.getMessage());
                TKLogReporter.behavior("PushManager", logParams);
            }
            // A pass that ended before SYNACK discards the route so the next pass resolves a fresh
            // one; a pass that was ready keeps it.
            if (!mIsPushReady)
                mRoute = null;
            mIsPushReady = false;
            try {
                // Reports the end of this connection to the app, even when it never became ready.
                Intent intent = new Intent(PushManager.getActionBroken()).putExtra("aid", PushManager.getActionId());
                LocalBroadcastManager.getInstance(PushManager.sApp).sendBroadcast(intent);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the backoff, allows connecting, and interrupts the thread so a pending backoff sleep
     * ends at once.
     */
    public void startPush() {
        mRetryCount = 0;
        mStatus.set(PUSHING);
        interrupt();
    }

    /**
     * Closing the socket unblocks readData, which then sees END and returns; run then waits
     * without reconnecting until startPush.
     */
    public void stopPush() {
        mStatus.set(END);
        PushUtils.closeSocket(mSocket);
        JsonMap logParams = new JsonMap();
        logParams.set("stopPush", "stopPush");
        TKLogReporter.behavior("PushManager", logParams);
    }

    /**
     * Frames a Talk as its length prefix, its bytes and the zero terminator, the layout readData
     * parses. Any IOException closes the socket, which ends the current connection, and returns
     * false.
     */
    public synchronized boolean write(Talk talk) {
        try {
            byte[] cliData = talk.toByteArray();
            byte[] pushData = PushUtils.byteMerger(PushUtils.writeUInt32Variant(cliData.length), cliData);
            pushData = PushUtils.byteMerger(pushData, PALLET);
            mOutputStream.write(pushData);
            mOutputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            JsonMap logParams = new JsonMap();
            logParams.set("write", e.getMessage());
            TKLogReporter.behavior("PushManager", logParams);
            PushUtils.closeSocket(mSocket);
            return false;
        }
    }
}
