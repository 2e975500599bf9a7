// Stand-in for Alibaba HTTPDNS (com.alibaba.sdk.android.httpdns): resolves with the system resolver; nothing is asked of an outside DNS service.
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class HttpDnsService {

    public String[] getIpsByHostAsync(String host) {
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            String[] ips = new String[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                ips[i] = addresses[i].getHostAddress();
            }
            return ips;
        } catch (UnknownHostException e) {
            return new String[0];
        }
    }

    public String getSessionId() {
        return "";
    }

    public void setExpiredIPEnabled(boolean enable) {
    }

    public void setCachedIPEnabled(boolean enable) {
    }

    public void setCachedIPEnabled(boolean enable, boolean autoCleanCacheAfterLoad) {
    }

    public void setDegradationFilter(DegradationFilter filter) {
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
    }

    public void setPreResolveHosts(ArrayList<String> hosts, RequestIpType type) {
    }

    public void setRegion(String region) {
    }
}
