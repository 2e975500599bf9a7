/*
 * Keeps connectivity state in static fields and passes each change to registered listeners.
 * register() seeds the connected flag and network type once, then registers a receiver for the
 * connectivity broadcast. Each broadcast refreshes the fields and calls every listener with the
 * new values. Listeners sit in a copy-on-write list, so they can register or unregister during a
 * dispatch without disturbing the loop. Before register runs, the getters return the field
 * defaults: false, 0 and null.
 */
package com.obvalia.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velraria.utils.DebugLog;

import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private static int sNetworkType;
    private static int sNetworkSubType;
    private static String sNetWorkSubName;
    private static boolean sNetworkConnected = false;
    /**
     * Set only to true, so later register calls return at once and keep the first receiver.
     */
    private static boolean sRegistered = false;

    private final static CopyOnWriteArrayList<NetworkChangeListener> ON_NETWORK_CHANGE_COPY_ON_WRITE_ARRAY_LIST = new CopyOnWriteArrayList<>();

    /**
     * 当前网络是否连接
     */
    public static boolean isNetworkConnected() {
        return sNetworkConnected;
    }

    /**
     * 获取当前网络子状态名称
     */
    public static String netWorkSubName() {
        return sNetWorkSubName;
    }

    /**
     * 获取当前网络子状态
     */
    public static int networkSubType() {
        return sNetworkSubType;
    }

    /**
     * 获取当前网络类型
     */
    public static int networkType() {
        return sNetworkType;
    }

    public interface NetworkChangeListener {
        /**
         * onNetworkChange
         * @param connect 当前状态是否联网
         * @param networkType 网络类型
         * @param networkSubType 网络子类型
         */
        void onNetworkChange(boolean connect, int networkType, int networkSubType);
    }

    /**
     * 注册网络改变监听器
     */
    public static void register(Context context) {
        if (sRegistered) {
            return;
        }
        NetworkChangeReceiver netWorkChangeReceiver = new NetworkChangeReceiver();

        //首次初始化网络状态
        sNetworkConnected = NetworkUtils.isNetWorkConnected(context);
        // State is read before registering, so the getters are valid even before the first
        // broadcast arrives.
        updateNetworkType(context);

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // With a null handler, onReceive runs on the main thread.
        context.registerReceiver(netWorkChangeReceiver, filter , null, null, 1 << 2);
        sRegistered = true;
    }


    public static void registerNetworkChangeListener(NetworkChangeListener listener) {
        // The contains check keeps a listener from being added twice, so it is called once per
        // change.
        if (!ON_NETWORK_CHANGE_COPY_ON_WRITE_ARRAY_LIST.contains(listener)) {
            ON_NETWORK_CHANGE_COPY_ON_WRITE_ARRAY_LIST.add(listener);
        }
    }

    public static void unRegisterNetworkChangeListener(NetworkChangeListener listener) {
        if (ON_NETWORK_CHANGE_COPY_ON_WRITE_ARRAY_LIST.contains(listener)) {
            ON_NETWORK_CHANGE_COPY_ON_WRITE_ARRAY_LIST.remove(listener);
        }
    }

    /**
     * With no connectivity service or no active network it returns early, leaving the type,
     * subtype and name from the previous network while the connected flag may already be false.
     */
    private static void updateNetworkType(Context context) {
        //更新网络类型
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return;
        }
        sNetworkType = networkInfo.getType();
        sNetworkSubType = networkInfo.getSubtype();
        sNetWorkSubName = networkInfo.getSubtypeName();
        DebugLog.i("sNetworkType: " + sNetworkType + ", sNetworkSubType: " + sNetworkSubType);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        sNetworkConnected = NetworkUtils.isNetWorkConnected(context);
        updateNetworkType(context);

        // Iterates a snapshot of the list, so listeners added or removed inside a callback take
        // effect from the next broadcast.
        for (NetworkChangeListener listener : ON_NETWORK_CHANGE_COPY_ON_WRITE_ARRAY_LIST) {
            listener.onNetworkChange(isNetworkConnected(), networkType(), networkSubType());
        }

    }
}
