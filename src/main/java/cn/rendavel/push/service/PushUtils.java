/*
 * Stateless helpers for the push code, covering sockets and networking, JSON files and byte
 * encoding. The address helpers scan non-loopback IPv4 interface addresses and prefer the Wi-Fi
 * address from DeviceUtils; the JSON file and socket helpers release streams through
 * closeQuiteCompat; toMD5Hex chains toMD5 into toHex. Varints carry seven data bits per byte, with
 * the high bit marking that another byte follows.
 */
package cn.rendavel.push.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import cn.rendavel.push.client.PushManager;

import com.obvalia.network.NetworkAsyncTask;
import com.obvalia.network.HttpEngine;
import com.velraria.utils.DeviceUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;

import org.json.JSONObject;

public final class PushUtils {
    public static byte[] byteMerger(byte[] byte1, byte[] byte2) {
        // Result length is the sum of both lengths, e.g. 3 and 2 bytes give 5, with byte2 starting
        // at index 3.
        byte[] byte3 = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, byte3, 0, byte1.length);
        System.arraycopy(byte2, 0, byte3, byte1.length, byte2.length);
        return byte3;
    }

    public static void closeQuiteCompat(Object maybeCloseable) {
        if (maybeCloseable == null) {
            return;
        }

        // Any throwable from close is swallowed; objects that are neither Closeable nor Socket are
        // left untouched.
        try {
            if (maybeCloseable instanceof Closeable) {
                ((Closeable) maybeCloseable).close();
            } else if (maybeCloseable instanceof Socket) {
                ((Socket) maybeCloseable).close();
            }
        } catch (Throwable e) {
            // closing quietly
        }
    }

    public static void closeSocket(final Socket socket) {
        if (socket == null) {
            return;
        }
        // Avoid network work on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            NetworkAsyncTask.getExecuterService().execute(() -> {
                doCloseSocket(socket);
            });
        } else {
            // Off the main thread the socket is closed synchronously, before this method returns.
            doCloseSocket(socket);
        }

    }

    public static void deleteExceededFiles(File directory, int nLatestFiles) {
        final File[] files = directory.listFiles();
        // A null listing, as for a missing folder, or a count at or below nLatestFiles deletes
        // nothing. Example: 10 files with 7 to keep start the loop at index 2, deleting indices 2,
        // 1 and 0.
        if (files == null || files.length <= nLatestFiles) {
            return;
        }

        // 按时间从远到近排序
        Arrays.sort(files, (n0, n1) -> Long.compare(n0.lastModified(), n1.lastModified()));

        // 删除最老的几个文件
        for (int i = files.length - nLatestFiles - 1; i >= 0; --i) {
            // noinspection ResultOfMethodCallIgnored
            files[i].delete();
        }
    }

    private static final String HEX_STR = "0123456789abcdef";

    private static void doCloseSocket(Socket socket) {
        // Both streams are closed before the socket itself; getting a stream from an already
        // closed socket throws, which only skips that stream.
        try {
            PushUtils.closeQuiteCompat(socket.getInputStream());
        } catch (IOException ignored) {
        }

        try {
            PushUtils.closeQuiteCompat(socket.getOutputStream());
        } catch (IOException ignored) {
        }

        PushUtils.closeQuiteCompat(socket);
    }

    public static String getLocalIPAddress() {
        // Returns the first non-loopback IPv4 address in interface order, or empty when none
        // exists or listing fails.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
            return "";
        }
        return "";
    }

    public static ArrayList<String> getLocalIPAddressArray() {
        ArrayList<String> list = new ArrayList<String>();
        // Collects every non-loopback IPv4 address instead of the first; a listing failure returns
        // the addresses gathered so far.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        String hostAddress = inetAddress.getHostAddress();
                        if (!TextUtils.isEmpty(hostAddress)) {
                            list.add(hostAddress);
                            Logger.v("Util.getLocalIPAddress ip=%s", inetAddress.getHostAddress());
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
            return list;
        }
        return list;
    }

    public static ArrayList<String> getLocalIPAddressArrayPriorityWIFI() {
        ArrayList<String> list = getLocalIPAddressArray();
        Logger.v("Util.getLocalIPAddressArrayPriorityWIFI list=%s", list.toString());

        String wifiIP = DeviceUtils.getWIFIAddress(PushManager.sApp);
        Logger.v("Util.getLocalIPAddressArrayPriorityWIFI wifiIP=%s", wifiIP);

        // Example: [a, w] with Wi-Fi address w becomes [w, a]; a Wi-Fi address the scan missed is
        // still put first.
        if (!TextUtils.isEmpty(wifiIP)) {
            list.remove(wifiIP);
            list.add(0, wifiIP);
        }
        Logger.v("Util.getLocalIPAddressArrayPriorityWIFI list=%s", list.toString());
        return list;
    }

    public static String getLocalIPAddressPriorityWIFI() {
        String ip = DeviceUtils.getWIFIAddress(PushManager.sApp);
        // Falls back to the first scanned address, then to empty, so the result is never null.
        if (TextUtils.isEmpty(ip)) {
            ip = getLocalIPAddress();
        }
        if (TextUtils.isEmpty(ip)) {
            ip = "";
        }
        return ip;
    }

    public static String getNetworkTypeDescription(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        // "none" when no network is active; otherwise the type name and DeviceUtils.netTypeMobile
        // joined by a colon.
        if (activeNetInfo == null) {
            return "none";
        }

        return activeNetInfo.getTypeName() + ":" + DeviceUtils.netTypeMobile(context);
    }

    public static String getStringFromUrl(Context context, String url) {
        // Returns the response text field of the engine's GET result.
        return HttpEngine.getHttpEngine(context).httpGet(url, false, null)._respondStr;
    }

    public static byte[] int2bytes(int value) {
        byte[] ret = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Big-endian: shift runs 24, 16, 8, 0, so 0x01020304 gives bytes 01 02 03 04.
            int shift = (4 - 1 - i) * 8;
            ret[i] = (byte) (value >> shift);
        }
        return ret;
    }

    public static boolean isNetworkAvailable(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                // Any network in the CONNECTED state counts, not only the active one.
                for (NetworkInfo state : info) {
                    // 判断当前网络是否已经连接
                    if (state.getState() == NetworkInfo.State.CONNECTED) {
                        Logger.v("Util.isNetworkAvailable true");
                        return true;
                    }
                }
            }
        }
        Logger.v("Util.isNetworkAvailable false");
        return false;
    }

    public static JSONObject loadFromFile(File f) {
        if (!f.exists()) {
            return null;
        }
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(f);
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            fin.close();

            // GBK matches saveToFile; a missing file or any read or parse error returns null.
            String resultTxt = new String(buffer, "GBK");

            JSONObject jsonRet = new JSONObject(resultTxt);
            return jsonRet;
        } catch (Exception e) {
            return null;
        } finally {
            closeQuiteCompat(fin);
        }
    }

    /**
     * Reads a varint from the start of the buffer; returns the value and the number of bytes read,
     * or (-1, 0) if the buffer does not hold a complete varint.
     */
    public static Pair<Long, Integer> readRawVarint64(byte[] bufArr) {
        int pos = 0;
        long itemNum = 0L;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= bufArr.length) {
                return Pair.create(-1L, 0);
            }

            byte b = bufArr[pos++];
            // Seven data bits per byte, lowest group first; e.g. 0xAC 0x02 gives 44 | 2 << 7 = 300
            // with 2 bytes read.
            itemNum |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return Pair.create(itemNum, pos);
            }
        }

        // Ten bytes all with the high bit set use up shifts 0 to 63 and count as incomplete.
        return Pair.create(-1L, 0);
    }

    public static boolean saveToFile(JSONObject json, File f) {
        File dir = f.getParentFile();
        if (dir != null && !dir.exists()) {
            // A failed mkdirs shows up as the stream failing to open, which returns false.
            dir.mkdirs();
        }
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(f);
            // GBK so loadFromFile decodes it the same way.
            byte[] json_byte = json.toString().getBytes("GBK");
            fout.write(json_byte);
            fout.close();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            closeQuiteCompat(fout);
        }
    }

    public static String toHex(byte[] b) {
        // Two lowercase hex digits per byte, high nibble first, e.g. 0x3F gives "3f"; the mask
        // drops the sign extension of negative bytes.
        StringBuilder sb = new StringBuilder(b.length << 1);
        for (byte aB : b) {
            sb.append(HEX_STR.charAt((aB & 0xf0) >> 4));
            sb.append(HEX_STR.charAt((aB & 0x0f)));
        }
        return sb.toString();
    }

    public static byte[] toMD5(byte[] plain) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        md.update(plain);
        byte[] digest = md.digest();

        return digest;
    }

    public static String toMD5Hex(String val) {
        // String bytes use the platform default charset, UTF-8 on Android; the 16-byte digest
        // becomes 32 hex characters.
        return toHex(toMD5(val.getBytes()));
    }

    /**
     * Seven bits per byte, lowest first, with the high bit set on every byte but the last; e.g.
     * 300 gives 0xAC 0x02 and 0 gives 0x00, the inverse of readRawVarint64. Five bytes hold any
     * non-negative int.
     */
    public static byte[] writeUInt32Variant(int nUint) {
        byte[] res = new byte[5];
        int pos = 0;
        while (true) {
            res[pos] = (byte) (0x80 | (nUint & 0x7F));
            ++pos;
            nUint >>= 7;
            if (nUint == 0) {
                // Clears the continuation bit set above, marking the final byte.
                res[pos - 1] &= 0x7F;
                break;
            }
        }
        // Trims the buffer to the bytes written.
        return Arrays.copyOf(res, pos);
    }

    public static byte[] byteMerger(byte[] byte1, byte[] byte2, int length) {
        // Appends only the first length bytes of byte2; length must not exceed byte2.length.
        byte[] byte3 = new byte[byte1.length + length];
        System.arraycopy(byte1, 0, byte3, 0, byte1.length);
        System.arraycopy(byte2, 0, byte3, byte1.length, length);
        return byte3;
    }
}
