/*
 * Keeps a long-lived push connection on its own thread: it resolves a route, opens a plain or TLS
 * socket, sends a SYN, then reads length-prefixed protobuf Talk frames until the socket fails, and
 * reconnects with exponential backoff. Incoming frames go to handleData, which acks business
 * messages, drops duplicates through marker files named by message id, and rebroadcasts payloads,
 * client ids, heartbeats and disconnects through LocalBroadcastManager. Heartbeats run from a
 * main-looper Handler, and checkHeartbeat closes the socket when a sent heartbeat gets no reply in
 * time. The install id used for routing and SYN is cached in memory, in checksummed JSON files, or
 * fetched over HTTP.
 */
package cn.weldalor.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.rendavel.push.client.PushManager;
import cn.rendavel.push.service.Logger;
import cn.rendavel.push.service.PushUtils;

import com.app.log.LogManager;
import com.app.log.SocketConnectListener;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.NetworkAsyncTask;
import com.obvalia.network.hostswitcher.DispatchManager;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.RouteInfo;
import com.obvalia.utils.permission.PermissionHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jalsalix.Push;

public class MessageThread extends Thread {
    /**
     * Set by startPush/stopPush from other threads and polled by run and readData; only PUSHING
     * lets the loop connect and keep reading.
     */
    final AtomicInteger mStatus = new AtomicInteger(END);
    /**
     * Once close sets this, run leaves its outer loop after the current pass.
     */
    private boolean mClosed;
    RouteInfo mRoute = null;
    String mClientId;
    Context mContext;
    public Socket mSocket;
    OutputStream mOutputStream;
    InputStream mInputStream;
    /**
     * Becomes true only on SYNACK; heartbeats are only sent while it is true, and run clears it
     * after every disconnect.
     */
    public boolean mIsPushReady;
    /**
     * Drives the backoff in run; it is incremented every pass and reset to 0 by startPush and by
     * HEART or BUSSINESS frames.
     */
    private int mRetryCount;
    static final int END = 2;
    static final int PUSHING = 1;

    private static final long MAX_RETRY_INTERVAL = 120000l;
    /**
     * If a sent heartbeat has not been followed by any received frame within this many
     * milliseconds, checkHeartbeat closes the socket.
     */
    private static final long HEARTBEAT_RESP_TIMEOUT = 60000l;
    /**
     * Both timestamps use SystemClock.elapsedRealtime, so deep sleep or wall-clock changes do not
     * skew the comparison.
     */
    private long mLastSendHeartbeatRealtime;
    private long mLastReceivePushRealtime;

    private String mInstallId;
    private static final String STR_0 = "0";
    private static final String STR_1 = "1";
    private static final String STR_INSTALL_ID_NEW = ".install_id_new";
    static final int DATA_SIZE = 1024;
    /**
     * Holds one empty file per delivered message id, used to skip redelivered messages.
     */
    File mMsgIdDir;
    private Handler mHandler;
    /**
     * Single zero byte appended after every outgoing frame; readData requires the same trailer on
     * incoming frames.
     */
    static final byte PALLET[] = new byte[] { 0 };

    /**
     * Creates the msg_id directory once if absent and stores the shared connect listener in a
     * static field, so every instance reports through the same logger.
     */
    public MessageThread(Context context) {
        mContext = context;
        mMsgIdDir = new File(AppDirManager.instance().dataDir() + "msg_id");
        if (!mMsgIdDir.exists()) {
            mMsgIdDir.mkdir();
        }
        socketConnectListener = LogManager.getNetStatsLogger();
    }

    /**
     * Writing is blocking socket I/O, so when called on the main thread the HEART frame is sent
     * from the network executor instead.
     */
    private void sendHeartbeat() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            NetworkAsyncTask.getExecuterService().execute(new Runnable() {
                @Override
                public void run() {
                    write(Push.Talk.newBuilder().setType(Push.Talk.ProType.HEART).build());
                }
            });
        } else {
            write(Push.Talk.newBuilder().setType(Push.Talk.ProType.HEART).build());
        }
    }

    private void sendBroadcastHeartbeat() {
        LocalBroadcastManager.getInstance(PushManager.sApp).sendBroadcast(
                new Intent(PushManager.getActionHeartbeat()).putExtra("aid", PushManager.getActionId()));
    }

    private void stopHeartbeat() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Posts a repeating task on the main looper that broadcasts a heartbeat intent every
     * intervalMillis; run passes half the route's heartbeat interval, and stopHeartbeat cancels it
     * before each reconnect.
     */
    private void startHeartbeat(final long intervalMillis){
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("MessageThread.heartbeat", "heartbeat running");
                // Clears any other pending posts before rescheduling itself, so only one heartbeat
                // chain stays alive on the handler.
                getHandler(MessageThread.this).removeCallbacksAndMessages(null);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(
                        new Intent("cn.xc_common.push.heartbeat"));
                getHandler(MessageThread.this).postDelayed(this, intervalMillis);
            }
        }, intervalMillis);
    }

    private static Handler getHandler(MessageThread self) {
        return self.mHandler;
    }

    /**
     * First tears down the socket on a heartbeat timeout, then, once the connection is ready,
     * sends a heartbeat when forced or when 60% of the interval has passed since the last send.
     * Example: with a 100000 ms interval a heartbeat goes out once 60000 ms have elapsed since the
     * previous one.
     */
    public void checkHeartbeat(boolean force) {
        long curRealtime = SystemClock.elapsedRealtime();
        Logger.v("MessageThread.checkHeartbeat, sendRealtime: " + mLastSendHeartbeatRealtime + ", recvRealtime: "
                + mLastReceivePushRealtime + ", curRealtime: " + curRealtime);

        // Sending later than the last receive means the last heartbeat is still unanswered;
        // closing the socket makes the blocking read in readData fail, which sends run into its
        // reconnect path.
        if (mLastSendHeartbeatRealtime > mLastReceivePushRealtime) {
            long heartbeatTime = curRealtime - mLastSendHeartbeatRealtime;
            if (heartbeatTime > HEARTBEAT_RESP_TIMEOUT) {
                Logger.v("MessageThread.checkHeartbeat, time=%d, kHeartbeatRespTimeout=%d", heartbeatTime,
                        HEARTBEAT_RESP_TIMEOUT);
                PushUtils.closeSocket(mSocket);
                return;
            }
        }

        if (!mIsPushReady) {
            return;
        }

        if (force || mLastSendHeartbeatRealtime + mRoute.mHeartbeatInterval * 0.6 <= curRealtime) {
            Logger.v("MessageThread.checkHeartbeat, send heartbeat");
            mLastSendHeartbeatRealtime = curRealtime;
            sendHeartbeat();
        }
    }

    /**
     * Synchronized because heartbeats can be written from the executor thread while run writes SYN
     * and handleData writes ACKs; it returns false and closes the socket on any IOException.
     */
    public synchronized boolean write(Push.Talk talk) {
        Logger.v("MessageThread talk=%s", talk);
        try {
            byte[] data = talk.toByteArray();
            // Frame layout is varint length, protobuf bytes, then the zero trailer; for a 5-byte
            // body the packet is 1 + 5 + 1 = 7 bytes.
            byte[] packet = PushUtils.byteMerger(PushUtils.writeUInt32Variant(data.length), data);
            packet = PushUtils.byteMerger(packet, PALLET);
            mOutputStream.write(packet);
            mOutputStream.flush();
            Logger.v("MessageThread.write,dataLength=%d,all=%s,allString=%s",data.length,
                    Arrays.toString(packet), new String(packet, "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            // Closing here makes the reader hit an error too, so a failed write always ends the
            // current connection.
            PushUtils.closeSocket(mSocket);
            return false;
        }
        return true;
    }

    /**
     * Marks the thread closed, cancels the heartbeat posts and sets END while closing the socket,
     * which unblocks any read in progress.
     */
    public void close() {
        mClosed = true;
        stopHeartbeat();
        stopPush();
    }

    /**
     * Dispatches one decoded Talk frame by type; it runs on the reader thread, and readData
     * catches anything it throws so one bad frame does not end the connection.
     */
    void handleData(Push.Talk talk) throws IOException {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(PushManager.sApp);
        switch (talk.getType()) {
            case HEART:
                mRetryCount = 0;
                sendBroadcastHeartbeat();
                break;
            case ERR:
                Logger.v("MessageThread send begin. GOT ERROR,talk=%s", talk.toString());
                PushUtils.closeSocket(mSocket);
                break;
            // Clearing the route forces run to fetch a fresh one after this socket closes.
            case REROUTE:
                mRoute = null;
                Logger.v("MessageThread send begin. GOT RE_ROUTE");
                PushUtils.closeSocket(mSocket);
                break;
            case BUSSINESS:
                mRetryCount = 0;
                long msgid = talk.getMsgid();
                // The ACK is sent even for messages already seen, so the server stops redelivering
                // them.
                write(Push.Talk.newBuilder().setType(Push.Talk.ProType.ACK).setAckmsgid(msgid)
                        .setDatatype(talk.getDatatype()).build());
                // The marker file named by msgid is how duplicates are detected across reconnects
                // and restarts.
                File msgFile = new File(mMsgIdDir, Long.toString(msgid));
                if (!msgFile.exists()) {
                    // 只转发未转发过的消息
                    byte[] data = talk.getBussdata().toByteArray();
                    // Ziptype 1 means the body is gzip-compressed; it is inflated before
                    // broadcasting.
                    if (talk.getZiptype() == 1) {
                        data = readByteStream(new GZIPInputStream(new ByteArrayInputStream(data)));
                    }
                    localBroadcastManager.sendBroadcast(new Intent(PushManager.getActionPush())
                            .putExtra("aid", PushManager.getActionId()).putExtra("data", data)
                            .putExtra("dt", talk.getDatatype()).putExtra("msg_id", talk.getMsgid()));
                    try {
                        // A failed marker creation is ignored, so that message could be broadcast
                        // again if it is redelivered.
                        msgFile.createNewFile();
                    } catch (IOException e) {
                    }
                    // Trims the marker directory using a limit of 50 files.
                    PushUtils.deleteExceededFiles(mMsgIdDir, 50);
                }
                break;
            // SYNACK completes the handshake: it enables heartbeats and publishes the
            // server-assigned client id.
            case SYNACK:
                mIsPushReady = true;
                mClientId = talk.getClientid();
                Logger.v("MessageThread clientId:" + mClientId);
                Log.i("push", "clientID: " + mClientId);
                localBroadcastManager.sendBroadcast(new Intent(PushManager.getActionClientId()).putExtra("aid",
                        PushManager.getActionId()).putExtra("client_id", mClientId));
            default:
                break;
        }
    }

    private static SocketConnectListener socketConnectListener;

    /**
     * Drains the stream in 1024-byte chunks until end of stream; on an IOException it returns
     * whatever was read up to that point rather than throwing.
     */
    public static byte[] readByteStream(InputStream in) {
        byte[] buffer = new byte[DATA_SIZE];
        int count = 0;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            while ((count = in.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return os.toByteArray();
    }

    public boolean needPushing() {
        return mStatus.get() == PUSHING;
    }

    /**
     * Accumulates socket bytes and extracts every complete frame before reading again, so frames
     * split across reads or packed into one read are both handled. The loop ends when status
     * leaves PUSHING, the stream ends, or a read throws, including the timeout set in run.
     */
    void readData() throws IOException {
        byte[] allData = new byte[0];
        byte[] buffer = new byte[DATA_SIZE];
        while (needPushing()) {
            int count = mInputStream.read(buffer);
            Logger.v("MessageThread.readData read:%s", count);
            if (count < 0) {
                Logger.v("MessageThread.readData very break,count < 0");
                break;
            }
            // Appends only the count bytes actually read, not the whole buffer.
            allData = PushUtils.byteMerger(allData, buffer, count);
            Logger.v("ClientPush.readData Util.byteMerger,data.length=%d,data=%s,buffer.length=%d",allData.length,allData.toString(),buffer.length);
            // 每个包: varint 长度 + 数据 + 结尾的 0 字节
            while (allData.length > 0) {
                Pair<Long, Integer> varInt = PushUtils.readRawVarint64(allData);
                // A negative length means the varint itself is still incomplete, so more bytes are
                // needed.
                if (varInt.first < 0) {
                    Logger.v("MessageThread.readData break,varInt.first");
                    break;
                }
                // Example: a 5-byte body with a 1-byte varint gives 5 + 1 + 1 = 7, and the zero
                // trailer must sit at index 6.
                int totalLength = varInt.first.intValue() + varInt.second + 1;
                // A partial frame stays in allData until the next read supplies the rest.
                if (allData.length < totalLength) {
                    Logger.v("MessageThread.readData break,data.length=%d,totalLength=%d", allData.length, totalLength);
                    break;
                }
                // A missing zero trailer means the stream has lost framing, so the connection is
                // dropped instead of parsing further.
                if (allData[totalLength - 1] != 0) {
                    /**
                     * it's not operate correctly, so close connection
                     */
                    Logger.v("MessageThread.readData very break,data[%d - 1]=%d,data=%s", totalLength, allData[totalLength - 1], allData.toString());
                    PushUtils.closeSocket(mSocket);
                    return;
                }
                // The body lies between the varint and the trailer, which is excluded from the
                // parse.
                Push.Talk talk = Push.Talk.parseFrom(Arrays.copyOfRange(allData, varInt.second,
                        (int) (varInt.second + varInt.first)));
                Logger.v("MessageThread.readData talk=%s",talk);
                if (talk != null) {
                    // Any received frame counts as a reply for the heartbeat timeout in
                    // checkHeartbeat.
                    mLastReceivePushRealtime = SystemClock.elapsedRealtime();
                    try {
                        handleData(talk);
                    } catch (Throwable e) {
                        Logger.v("MessageThread.readData throwable=%s",e.toString());
                        e.printStackTrace();
                    }
                }
                // Drops the consumed frame, leaving any following bytes for the next pass of the
                // inner loop.
                allData = Arrays.copyOfRange(allData, totalLength, allData.length);
                Logger.v("MessageThread.readData Arrays.copyOfRange end,totalLength=%d,data.length=%d,data=%s",totalLength, allData.length, allData);
            }
        }
        // Reached on normal loop exit or end of stream; exceptions instead propagate to run's
        // catch.
        PushUtils.closeSocket(mSocket);
    }

    /**
     * Looks up the id in memory, then on disk, then over HTTP; only a non-empty network result is
     * saved to disk, and an empty result makes run skip the attempt.
     */
    private String getInstallId() throws IOException, JSONException {
        if (!TextUtils.isEmpty(mInstallId)) {
            return mInstallId;
        }

        String installId = getSavedInstallId(mContext);
        if (TextUtils.isEmpty(installId)) {
            installId = getInstallIdFromNet();
            if (!TextUtils.isEmpty(installId)) {
                saveInstallId(installId);
                Logger.v(hintText(installId));
            }
        }
        mInstallId = installId;
        return installId;
    }

    /**
     * Posts to a path ending in the package name and reads installid from the JSON reply; it
     * returns an empty string if the request or parsing fails.
     */
    private String getInstallIdFromNet() {
        String strService = "/route/installid/:";
        strService += AppContextHolder.getContext().getPackageName();
        String installid = "";
        HttpEngine.Result result = HttpEngine.getHttpEngine(AppContextHolder.getContext()).httpPost(strService, null);
        if (result != null) {
            try {
                JSONObject json = new JSONObject(result._respondStr);
                installid = json.optString("installid");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return installid;
    }

    String hintText(String installId) {
        return "MessageThread get install id " + installId + " from inner disk";
    }

    /**
     * Prefers the file in the app data directory; the persistent directory is read only when
     * storage permission is granted, and null is returned if neither yields a valid id.
     */
    private String getSavedInstallId(Context context) {
        String installId;

        // 先尝试从app内置缓存目录下读取
        installId = getInstallIdFromFile(new File(AppDirManager.instance().dataDir() + PushManager.sAppId
                + STR_INSTALL_ID_NEW));
        if (!TextUtils.isEmpty(installId)) {
            Logger.v(hintText(installId));
            return installId;
        }

        // 再尝试从外部目录下读取
        boolean isHavePermission =  PermissionHelper.instance().checkStoragePermission(context);
        if(isHavePermission) {
            installId = getInstallIdFromFile(new File(AppDirManager.instance()
                    .persistentDir() + PushManager.sAppId + STR_INSTALL_ID_NEW));
            if (!TextUtils.isEmpty(installId)) {
                Logger.v(hintText(installId));
                return installId;
            }
        }

        return null;
    }

    /**
     * Files store the checksum under key 0 and the id under key 1; an unreadable file or a failed
     * checksum yields null.
     */
    private String getInstallIdFromFile(File file) {
        JSONObject fileObj = PushUtils.loadFromFile(file);
        if (fileObj != null) {
            String code = fileObj.optString(STR_0);
            String installId = fileObj.optString(STR_1);
            if (isValidInstallId(code, installId)) {
                return installId;
            }
        }
        return null;
    }

    /**
     * An id is accepted only when both fields are present and the stored code equals genCode of
     * the id, so edited or partial files are rejected.
     */
    private boolean isValidInstallId(String code, String installId) {
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(installId) && code.equals(genCode(installId))) {
            return true;
        }
        Logger.v("MessageThread get invalid install id " + installId + " from disk");
        return false;
    }

    /**
     * MD5 hex of a fixed prefix plus the id, used only as a checksum for the saved file.
     */
    private String genCode(String installId) {
        return PushUtils.toMD5Hex("is03wq" + installId);
    }

    /**
     * Writes the same checksummed JSON to the data directory and, with storage permission, also to
     * the persistent directory so getSavedInstallId can recover it from either.
     */
    private void saveInstallId(String installId) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(STR_0, genCode(installId));
        json.put(STR_1, installId);

        // 先保存到app缓存目录
        File cachePath = new File(AppDirManager.instance().dataDir() + PushManager.sAppId + STR_INSTALL_ID_NEW);
        PushUtils.saveToFile(json, cachePath);

        // 再保存到外部目录下
        boolean isHavePermission =  PermissionHelper.instance().checkStoragePermission(mContext);
        if(isHavePermission) {
            File path = new File(AppDirManager.instance().persistentDir() + PushManager.sAppId + STR_INSTALL_ID_NEW);
            PushUtils.saveToFile(json, path);
        }
    }

    /**
     * Each pass backs off, checks status, gets a route and install id, connects, sends SYN, starts
     * heartbeats and blocks in readData until the connection ends; then it resets ready state and
     * broadcasts a broken-connection intent.
     */
    @Override
    public void run() {
        while (!mClosed) {
            // Backoff doubles per failed pass and is capped: retry count 1 waits 2000 ms, 6 waits
            // 64000 ms, and 7 would be 128000 ms, so it is cut to 120000 ms.
            if (mRetryCount > 0) {
                long delay = 1000;
                double sleepTime = Math.pow(2, mRetryCount) * delay;
                long sleepInterval = (long) Math.min(MAX_RETRY_INTERVAL, sleepTime);
                Logger.v("MessageThread sleep begin:%s", sleepInterval);
                try {
                    // startPush interrupts the thread, so an idle wait ends early when pushing is
                    // requested.
                    Thread.sleep(sleepInterval);
                } catch (InterruptedException e) {
                    Logger.v("MessageThread sleep interrupted");
                }
            }
            // Incremented before any work, so every pass that fails or ends without a reset
            // lengthens the next wait.
            mRetryCount++;
            // While not pushing, the loop just sleeps and spins with growing delay up to the cap.
            if (!needPushing()) {
                Logger.v("MessageThread do not need push, continue");
                continue;
            }
            // Cancels the previous connection's heartbeat posts before a new attempt.
            stopHeartbeat();
            try {
                // get route
                if (mRoute == null) {
                    String installid = getInstallId();
                    if (TextUtils.isEmpty(installid)) {
                        continue;
                    }
                    Logger.v("MessageThread begin get route");
                    String url = PushManager.sRouteUrl + "?";
                    url += "installid=" + installid;
                    url += "&tls=true";
                    url += "&bare=true";
                    url += "&app=" + PushManager.sAppId;
                    url += "&ts=" + System.currentTimeMillis();
                    Logger.v("route url: " + url);

                    // Waits for DispatchManager to supply an endpoint before falling back to the
                    // route URL built above.
                    getRoute(0);
                    mRoute = DispatchManager.getCurEndPoint();
                    if(mRoute == null) {
                        try {
                            mRoute = new RouteInfo(PushUtils.getStringFromUrl(mContext, url));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (mRoute == null) {
                            continue;
                        }
                    }
                }
                Logger.v("MessageThread route:%s", mRoute);

                // Any socket still connected from an earlier pass is closed before it is replaced.
                if (mSocket != null && mSocket.isConnected()) {
                    Logger.v("MessageThread origin mSocket connected,force close");
                    PushUtils.closeSocket(mSocket);
                }

                mSocket = createSocket();
                // The read timeout is twice the heartbeat interval, so a silent link makes
                // readData throw instead of blocking forever.
                mSocket.setSoTimeout((int) mRoute.mHeartbeatInterval * 2);
                try {
                  mSocket.connect(new InetSocketAddress(mRoute.mHostIp, mRoute.mHostPort), 20000);
                  if (socketConnectListener != null) {
                    socketConnectListener.onSocketConnectSuccess(mRoute.mConnect, mRoute.mHostIp, "");
                  }
                } catch (Exception e) {
                  // Reports the failed endpoint to DispatchManager and clears the route so the
                  // next pass resolves a new one.
                  DispatchManager.exceptioinOnEndPoint(mRoute);
                  if (socketConnectListener != null) {
                    socketConnectListener.onSocketConnectFail(mRoute.mConnect, mRoute.mHostIp, "", e.getMessage());
                  }
                  Logger.v("MessageThread.run e=%s",e.toString());
                  mRoute = null;
                  continue;
                }

                mInputStream = mSocket.getInputStream();
                mOutputStream = mSocket.getOutputStream();

                String installId = getInstallId();
                if (TextUtils.isEmpty(installId)) {
                    continue;
                }
                // The SYN frame identifies this install and client; the server's SYNACK answer is
                // what sets mIsPushReady in handleData.
                write(Push.Talk.newBuilder().setType(Push.Talk.ProType.SYN)
                        .setNettype(PushUtils.getNetworkTypeDescription(mContext)).setInstallid(installId)
                        .setAppid(PushManager.sAppId).setClientver(PushManager.sAppVer)
                        .setClienttype("android").build());

                // Heartbeat broadcasts fire at half the route interval, and checkHeartbeat then
                // sends a heartbeat once 60% of the interval has passed.
                startHeartbeat((long) (mRoute.mHeartbeatInterval * 0.5));

                readData();
            } catch (Exception e) {
                Logger.v("MessageThread send begin. Exception at PushHandler(START) ");
                Logger.exception(e);
            }

            // A connection that never reached SYNACK discards its route, so a bad endpoint is not
            // reused.
            if (!mIsPushReady) {
                mRoute = null;
            }
            mIsPushReady = false;

            try {
                // Broadcast after every disconnect, including failed handshakes, so listeners
                // learn the link is down.
                LocalBroadcastManager.getInstance(PushManager.sApp).sendBroadcast(
                        new Intent(PushManager.getActionBroken()).putExtra("aid", PushManager.getActionId()));
                Logger.v("MessageThread end read data");
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Polls every 200 ms while no endpoint is available, recursing from count 0 through 51; that
     * is at most 52 sleeps, about 10.4 seconds, and an interrupt stops the wait early.
     */
    private void getRoute(int count) {
        if(DispatchManager.getCurEndPoint() == null) {
            try {
                Thread.sleep(200);
                if(DispatchManager.getCurEndPoint() == null && count <= 50) {
                    getRoute(count + 1);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the backoff and sets PUSHING before interrupting, so the interrupted sleep in run
     * sees the new status at once.
     */
    public void startPush() {
        mRetryCount = 0;
        mStatus.set(PUSHING);

        interrupt();
    }

    /**
     * Sets END first so readData's loop condition fails, then closes the socket to unblock a
     * pending read.
     */
    public void stopPush() {

        mStatus.set(END);
        PushUtils.closeSocket(mSocket);
    }

    /**
     * The route decides between a TLS socket and a plain one; the socket is returned unconnected,
     * and run connects it.
     */
    private Socket createSocket() throws Exception {
        Logger.v("useTLS: " + mRoute.useTLS());
        if (mRoute.useTLS()) {
            return createSSLSocket();
        } else {
            return new Socket();
        }

    }

    private Socket createSSLSocket() throws Exception {
        TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }

            public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            }

            public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                // An empty or missing server chain is rejected outright.
                if (certs == null || certs.length == 0) {
                    throw new CertificateException("No Certificate Is Provided");
                }
                InputStream in = null;
                try {
                    in = new FileInputStream("");
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");
                    Certificate ca = cf.generateCertificate(in);
                    in.close();
                    for (int i = 0; i < certs.length; i++) {
                        X509Certificate cert = certs[i];
                        cert.verify(ca.getPublicKey());
                    }
                } catch (Exception e) {
                    // If loading the reference certificate or verifying any certificate in the
                    // chain fails, the chain is checked by the platform's default trust managers
                    // instead.
                    checkServerTrustedByDefault(certs, authType);
                }
            }
        } };

        SSLContext sc = SSLContext.getInstance("TLS");
        // Passing null for the key managers and the random source lets the TLS context use the
        // platform defaults for those.
        sc.init(null, trustAllCerts, null);
        return sc.getSocketFactory().createSocket();
    }

    /**
     * Uses the first X509TrustManager from the default factory initialized with the system key
     * store; its exception is passed on, and a factory with no such manager is rejected.
     */
    private static void checkServerTrustedByDefault(X509Certificate[] certs, String authType)
            throws CertificateException {
        TrustManagerFactory tmf;
        try {
            tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new CertificateException(e);
        }
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                ((X509TrustManager) tm).checkServerTrusted(certs, authType);
                return;
            }
        }
        throw new CertificateException("No default trust manager");
    }
}
