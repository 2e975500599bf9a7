/*
 * Parses a JSON route description into public fields: heartbeat interval, host ip and port, and
 * connect mode. It also carries a mutable flag that starts true.
 */
package com.velraria.utils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteInfo {

    public String mOriginData;
    public long mHeartbeatInterval;
    public String mHostIp;
    public int mHostPort;
    public String mConnect;
    private boolean isWoring = true;

    public RouteInfo(String data) throws JSONException, NumberFormatException {
        mOriginData = data;
        JSONObject json = new JSONObject(data);
        // "heart" is read as text, parsed as seconds and stored as milliseconds, so "30" becomes
        // 30000. A value that is not an integer throws NumberFormatException.
        mHeartbeatInterval = TimeUnit.SECONDS.toMillis(Integer.parseInt(json.getString("heart")));
        mHostIp = json.getString("ip");
        mHostPort = Integer.parseInt(json.getString("port"));
        // optString yields an empty string when "connect" is absent, so useTLS then returns true.
        mConnect = json.optString("connect");
    }

    public boolean isWoring() {
        return isWoring;
    }

    public void setWoring(boolean b) {
        isWoring = b;
    }

    @Override
    public String toString() {
        return "Route{" +
                "mHeartbeatInterval=" + mHeartbeatInterval +
                ", mHostIp='" + mHostIp + '\'' +
                ", mHostPort=" + mHostPort +
                ", mOriginData='" + mOriginData + '\'' +
                ", mConnect='" + mConnect + '\'' +
                '}';
    }

    /**
     * 判断是否需要tls加密
     *
     * @return
     */
    public boolean useTLS() {
        // TLS is used for every connect value except exactly "bare", which is case-sensitive.
        return !"bare".equals(mConnect);
    }
}
