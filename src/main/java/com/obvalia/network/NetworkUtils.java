/*
 * Gathers static helpers for network code: reading and closing streams, describing the carrier and
 * connection type, checking connection and Wi-Fi state, finding local and broadcast addresses, and
 * cleaning and URL-encoding string maps. The Context-taking checks query ConnectivityManager,
 * TelephonyManager or WifiManager on each call. When a service or its info is missing, they return
 * null, false or a fallback label. The no-argument getCurrentNetType instead reads connection
 * state already held by NetworkChangeReceiver. The methods keep no state of their own.
 */
package com.obvalia.network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.velraria.utils.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class NetworkUtils {

    /**
     * Copies data from {@link InputStream} to byte array with 4K buffer.
     *
     * @param stream where data to read from
     * @return a newly-allocated byte array containing the buffered content.
     */
    public static byte[] toByteArray(InputStream stream) throws IOException {
        // The input stream is read to its end but not closed, so the caller still owns it; an
        // empty stream yields a zero-length array.
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte buffer[] = new byte[4096];
        int size;
        try {
            while ((size = stream.read(buffer)) != -1) {
                out.write(buffer, 0, size);
            }
            return out.toByteArray();
        } finally {
            out.close();
        }
    }

    /**
     * Convenience method that closes a closeable without raising any error.
     */
    public static void closeSilently(Closeable closable) {
        if (closable != null) {
            // Only IOException is caught and logged; a runtime exception thrown by close still
            // reaches the caller.
            try {
                closable.close();
            } catch (IOException error) {
                DebugLog.e("Failed to close closable :" + error.getMessage());
            }
        }
    }

    public static String getSimOperatorInfo(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator code is the SIM's MCC followed by its MNC digits. Null, an empty code and
        // any code outside the ten listed all end in UNKNOWN.
        String simOperator = telephonyManager.getSimOperator();
        if (simOperator == null) {
            return "UNKNOWN";
        }
        DebugLog.d(" getSimOperator:" + simOperator);
        // Each listed code maps to one of three fixed carrier labels; for example "46001" matches
        // the second group and "46011" the third.
        if (simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46004")
                || simOperator.equals("46007")) {
            // 中国移动
            return "中国移动";
        } else if (simOperator.equals("46001") || simOperator.equals("46006") || simOperator.equals("46009")) {
            // 中国联通
            return "中国联通";
        } else if (simOperator.equals("46003") || simOperator.equals("46011") || simOperator.equals("46005")) {
            // 中国电信
            return "中国电信";
        } else {
            return "UNKNOWN";
        }
    }

    /**
     * 拼接获取当前的网络状态
     *
     * @param context
     * @return 返回网络信息 类型-枚举-特定网络中名称，如wifi 联通wcdma-
     */
    public static String getCurrentNetType(Context context) {
        // Stays null when ConnectivityManager or an active network is missing, so callers must
        // handle a null label.
        String type = null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return type;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return type;
        }
        if (ConnectivityManager.TYPE_WIFI == info.getType()) {
            type = "wifi";
        } else {
            // Mobile subtypes pick a fixed label: GPRS, EDGE and CDMA each get their own 2G label,
            // UMTS and the HSPA family share one 3G label, and EVDO or 1xRTT share another. Both
            // 3G labels have the subtype name appended after a hyphen.
            int subType = info.getSubtype();
            if (TelephonyManager.NETWORK_TYPE_GPRS == subType) {
                type = "联通2G";
            } else if (TelephonyManager.NETWORK_TYPE_EDGE == subType) {
                type = "移动2G";
            } else if (TelephonyManager.NETWORK_TYPE_CDMA == subType) {
                type = "电信2G";
            } else if (TelephonyManager.NETWORK_TYPE_UMTS == subType
                    || TelephonyManager.NETWORK_TYPE_HSDPA == subType
                    || TelephonyManager.NETWORK_TYPE_HSUPA == subType
                    || TelephonyManager.NETWORK_TYPE_HSPA == subType
                    || TelephonyManager.NETWORK_TYPE_HSPAP == subType) {
                type = "联通3G-" + info.getSubtypeName();
            } else if (TelephonyManager.NETWORK_TYPE_EVDO_0 == subType
                    || TelephonyManager.NETWORK_TYPE_EVDO_A == subType
                    || TelephonyManager.NETWORK_TYPE_1xRTT == subType
                    || TelephonyManager.NETWORK_TYPE_EVDO_B == subType) {
                type = "电信3G-" + info.getSubtypeName();
            } else {
                // Any other subtype falls back to the type and subtype names, so an active LTE
                // mobile link reads like "MOBILE-LTE"; an empty subtype name leaves just the type
                // name.
                type = info.getTypeName();
                if (!TextUtils.isEmpty(info.getSubtypeName())) {
                    type += "-" + info.getSubtypeName();
                }
            }
        }
        return type;
    }
	
    /**
     * Maps the connection state cached by NetworkChangeReceiver to a NetWorkTypeEnum code without
     * calling system services. Disconnected is checked first, and Wi-Fi wins over any subtype.
     */
    public static int getCurrentNetType() {
        if (!NetworkChangeReceiver.isNetworkConnected()) {
            return NetWorkTypeEnum.NETWORK_NOT_CONNECTED.getCode();
        }

        if (ConnectivityManager.TYPE_WIFI == NetworkChangeReceiver.networkType()) {
            return NetWorkTypeEnum.NETWORK_WIFI.getCode();
        }

        int subType = NetworkChangeReceiver.networkSubType();
        // Only GPRS and EDGE count as 2G here. CDMA is not listed, so unlike in the Context
        // overload it reaches the subtype-name check and otherwise ends as unknown.
        if (TelephonyManager.NETWORK_TYPE_GPRS == subType
                || TelephonyManager.NETWORK_TYPE_EDGE == subType) {
            return NetWorkTypeEnum.NETWORK_2G.getCode();
        } else if (TelephonyManager.NETWORK_TYPE_UMTS == subType
                || TelephonyManager.NETWORK_TYPE_HSDPA == subType
                || TelephonyManager.NETWORK_TYPE_HSUPA == subType
                || TelephonyManager.NETWORK_TYPE_HSPA == subType
                || TelephonyManager.NETWORK_TYPE_HSPAP == subType
                || TelephonyManager.NETWORK_TYPE_EVDO_0 == subType
                || TelephonyManager.NETWORK_TYPE_EVDO_A == subType
                || TelephonyManager.NETWORK_TYPE_1xRTT == subType
                || TelephonyManager.NETWORK_TYPE_EVDO_B == subType) {
            return NetWorkTypeEnum.NETWORK_3G.getCode();
        } else if (TelephonyManager.NETWORK_TYPE_LTE == subType) {
            return NetWorkTypeEnum.NETWORK_4G.getCode();
        } else if (20 == subType) {
            return NetWorkTypeEnum.NETWORK_5G.getCode();
        } else if (!TextUtils.isEmpty(NetworkChangeReceiver.netWorkSubName())) {
            String subName = NetworkChangeReceiver.netWorkSubName();
            if (subName.equalsIgnoreCase("TD-SCDMA")
                    || subName.equalsIgnoreCase("WCDMA")
                    || subName.equalsIgnoreCase("CDMA2000")) {
                return NetWorkTypeEnum.NETWORK_3G.getCode();
            }
        }

        return NetWorkTypeEnum.NETWORK_UNKNOWN.getCode();
    }

    /**
     * 判断网络是否连接
     *
     * @param context
     * @return true网络连接，false断开
     */
    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            DebugLog.w("get CONNECTIVITY_SERVICE failed");
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // The active network is tried first. If it is missing or not connected, every network is
        // scanned and any connected one is enough.
        if (networkInfo != null && networkInfo.isConnected()) {
            DebugLog.v(networkInfo.getTypeName() + " net is connected");
            return true;
        }

        NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
        if (networkInfos != null) {
            for (NetworkInfo info : networkInfos) {
                if (info.isConnected()) {
                    DebugLog.v(info.getTypeName() + " net is connected");
                    return true;
                }
            }
        }
        DebugLog.v("no net is connected");
        return false;
    }

    /**
     * 判断网络是否连接中
     *
     * @param context
     * @return true网络连接，false断开
     */
    public static boolean isNetWorkConnecting(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            DebugLog.w("get CONNECTIVITY_SERVICE failed");
            return false;
        }
        NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
        if (networkInfos == null) {
            DebugLog.w("getAllNetworkInfo failed");
            return false;
        }

        for (NetworkInfo info : networkInfos) {
            DebugLog.v("type: " + info.getTypeName() + ", state: " + info.getState());
            // Only a network in the CONNECTING state counts, so a device whose networks are all
            // already connected gets false here.
            if (NetworkInfo.State.CONNECTING == info.getState()) {
                DebugLog.v(info.getTypeName() + " isConnectedOrConnecting");
                return true;
            }
        }

        DebugLog.v("all net is disconnected");
        return false;
    }

    /**
     * 获取广播地址
     *
     * @param context
     * @return
     */
    public static String getBroadcastIP(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return null;
        }

        DhcpInfo dhcp = wm.getDhcpInfo();
        if (dhcp == null) {
            return null;
        }

        String broadcastip = Formatter.formatIpAddress((~dhcp.netmask) | (dhcp.ipAddress));
        DebugLog.v("ip: " + Formatter.formatIpAddress(dhcp.ipAddress) + ", broadcast ip: " + broadcastip);
        return broadcastip;
    }

    /**
     * 获取IP地址
     *
     * @param context
     * @return
     */
    public static String getIPAddress(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi is preferred and its address comes from getWifiIP. A connected mobile network
        // falls back to getLocalIp, and null is returned when neither is connected.
        if (wifiInfo != null && wifiInfo.isConnected()) {
            return getWifiIP(context);
        } else if (info != null && info.isConnected()) {
            return getLocalIp();
        } else {
            return null;
        }
    }

    public static String getWifiIP(Context context) {
        return device.DeviceInfo.getWIFIAddress(context);
    }

    /**
     * 获取本机ip 地址
     *
     * @return ip
     */
    public static String getLocalIp() {
        String ipaddress = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    // Interfaces and their addresses are walked in enumeration order, and the
                    // first non-loopback address is returned; it may be an IPv6 address. Any
                    // exception is logged and null is returned.
                    if (!ip.isLoopbackAddress()) {
                        ipaddress = ip.getHostAddress();
                        DebugLog.v(ipaddress);
                        return ipaddress;
                    }
                }
            }
        } catch (Exception ex) {
            DebugLog.w(ex.toString());
        }
        return ipaddress;
    }

    /**
     * 移除map中键或值为空的数据，并去掉键值首尾空格
     *
     * @param from
     */
    public static void sanitizeMap(Map<String, String> from) {
        if (from != null) {
            Iterator<Map.Entry<String, String>> it = from.entrySet().iterator();
            // Entries are filtered into a separate map and written back only after iteration, so
            // the source map is not changed while its iterator is live. The map passed in must
            // support clear and putAll.
            Map<String, String> copy = new HashMap<String, String>();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                if (entry.getValue() != null && entry.getValue().trim().length() != 0) {
                    if (entry.getKey() != null && entry.getKey().trim().length() != 0) {
                        // Keys that become equal after trimming collapse into one entry, and the
                        // one met later in iteration order wins; for example " id " and "id" leave
                        // a single "id".
                        copy.put(entry.getKey().trim(), entry.getValue().trim());
                    }
                }
            }
            // The map is refilled in the copy's HashMap iteration order rather than its original
            // order.
            from.clear();
            from.putAll(copy);
        }
    }

    /**
     * 判断wifi是否已经连接
     *
     * @param context
     * @return true已连接
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        NetworkInfo[] infos = cm.getAllNetworkInfo();
        if (infos == null) {
            return false;
        }

        for (NetworkInfo info : infos) {
            // Only the first Wi-Fi entry in the list decides the result; later Wi-Fi entries are
            // never checked.
            if (ConnectivityManager.TYPE_WIFI == info.getType()) {
                if (info.isConnected()) {
                    return true;
                }
                return false;
            }
        }

        return false;
    }

    /**
     * 判断wifi是否且于连接中
     *
     * @param context
     * @return true连接中
     */
    public static boolean isWifiConnecting(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        NetworkInfo[] infos = cm.getAllNetworkInfo();
        if (infos == null) {
            return false;
        }

        for (NetworkInfo info : infos) {
            if (ConnectivityManager.TYPE_WIFI == info.getType()) {
                // As in isWifiConnected, the first Wi-Fi entry decides, and only its CONNECTING
                // state gives true.
                return NetworkInfo.State.CONNECTING == info.getState();
            }
        }

        return false;
    }

    /**
     * 打开无线设置页面
     *
     * @param context
     */
    public static void openWirelessSetting(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        try {
            // Any exception from startActivity, such as no activity handling the settings action,
            // is printed and swallowed.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * url编码
     *
     * @param string
     * @return
     */
    public static String urlEncodeString(String string) {
        try {
            // Uses form-style encoding, so "a b&c" becomes "a+b%26c". UTF-8 is always supported,
            // so the empty-string fallback is not expected to be reached.
            return URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        return "";
    }

    /**
     * Encodes a key-value String map into a string using delimiter and UTF-8.
     * This is mainly used to plug parameters in a URL request.
     *
     * @param map           key-value map
     * @param delimiter     string to plug between key-value Strings.
     * @return encoded string of the map.
     */
    public static String encodeMapAndConvertToDelimitedString(Map<String, String> map, String delimiter) {
        final StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The delimiter goes only between pairs, so with "&" a map holding q="a b" and n="1"
            // gives "q=a+b&n=1", in the map's iteration order. An empty map gives an empty string.
            if (sb.length() > 0) {
                sb.append(delimiter);
            }
            sb.append(String.format(Locale.US, "%s=%s", urlEncodeString(entry.getKey()), urlEncodeString(entry.getValue())));
        }
        return sb.toString();
    }

    public static String getActiveConnectedNetworkName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            DebugLog.w("get CONNECTIVITY_SERVICE failed");
            return null;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Unlike isNetWorkConnected, this scans no other networks. A missing or unconnected active
        // network gives null; otherwise the result is its type name, such as "WIFI" or "MOBILE".
        if (networkInfo != null && networkInfo.isConnected()) {
            DebugLog.v(networkInfo.getTypeName() + " net is connected");
            return networkInfo.getTypeName();
        }
        return null;
    }

}
