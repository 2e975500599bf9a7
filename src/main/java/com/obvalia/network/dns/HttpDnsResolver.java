/*
 * Resolves host names for OkHttp by asking the HttpDns service first and falling back to the
 * system resolver when the service gives nothing usable. Each lookup's source, duration and any
 * error are reported to an optional log listener. The constructor sets up the shared HttpDns
 * service to serve cached and expired IPs, pre-resolve a fixed host list, and use this object as
 * its degradation filter. The flag bUseHttpDns is read only by shouldDegradeHttpDNS, so switching
 * it off makes the service degrade instead of lookup skipping the service.
 */
package com.obvalia.network.dns;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.DegradationFilter;
import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.alibaba.sdk.android.httpdns.RequestIpType;

import logging.HttpLogListener;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsResolver implements Dns, DegradationFilter {
    HttpDnsService mHttpDns;
    private boolean bUseHttpDns;
    private HttpLogListener netWorkLoggerListener;

    public HttpDnsResolver(Context context, boolean useHttpDns, HttpLogListener logListener) {
        // The caller's context is swapped for the application context, so a short-lived Activity
        // is never the context handed to the service.
        mHttpDns = HttpDns.getService(context.getApplicationContext(), "YOUR_HTTPDNS_ACCOUNT_ID");
        mHttpDns.setExpiredIPEnabled(true);
        mHttpDns.setCachedIPEnabled(true);
        // Registers this object so the service asks shouldDegradeHttpDNS for each host.
        mHttpDns.setDegradationFilter(this);
        ArrayList<String> hosts = new ArrayList<>(Arrays.asList("m.service.example",
                "picturebook.service.example", "www.service.example"));
        mHttpDns.setPreResolveHosts(hosts);
        this.netWorkLoggerListener = logListener;
        this.bUseHttpDns = useHttpDns;
    }

    /**
     * Turns literal addresses into InetAddress objects and silently drops any entry that getByName
     * rejects. An empty array, or one where every entry is rejected, gives an empty list, which
     * lookup treats as a miss.
     */
    public static List<InetAddress> parseIps(String[] ips) {
        List<InetAddress> inetAddresses = new ArrayList<>();
        for (String ip : ips) {
            try {
                InetAddress inetAddress = InetAddress.getByName(ip);
                inetAddresses.add(inetAddress);
            } catch (Exception exception) {
                // Ignore.
            }
        }
        return inetAddresses;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        long time = System.currentTimeMillis();
        // dnsType stays empty if getIpsByHostAsync itself throws, so that failure is logged with
        // no source. After the call it is "ali-httpdns", and it becomes "local" once the system
        // fallback is used.
        String dnsType = "";
        List<InetAddress> addresses;
        try {
            String[] ips = mHttpDns.getIpsByHostAsync(hostname);
            dnsType = "ali-httpdns";
            // The null and empty checks treat an answer that is not ready yet the same as no
            // answer.
            if (ips != null && ips.length > 0) {
                addresses = parseIps(ips);
            } else {
                addresses = null;
            }

            // A miss from the service, including a list that parseIps emptied, falls to
            // Dns.SYSTEM. Its UnknownHostException is handled by the catch below.
            if (addresses == null || addresses.size() == 0) {
                dnsType = "local";
                addresses = Dns.SYSTEM.lookup(hostname);
            }

            // Elapsed milliseconds, covering both the service call and any system fallback.
            int timeCost = (int) (System.currentTimeMillis() - time);
            if (null != netWorkLoggerListener) {
                netWorkLoggerListener.logDnsInfo(hostname, addresses, timeCost, null, dnsType, mHttpDns.getSessionId());
            }

            return addresses;
        } catch (Exception ex) {
            int timeCost = (int) (System.currentTimeMillis() - time);
            if (null != netWorkLoggerListener) {
                netWorkLoggerListener.logDnsInfo(hostname, null, timeCost, ex.getMessage(), dnsType, mHttpDns.getSessionId());
            }
            if (ex instanceof UnknownHostException) {
                throw (UnknownHostException) ex;
            } else {
                throw new UnknownHostException(hostname + ":" + ex.getMessage());
            }
        }
    }

    public void openHttpDns(boolean useHttpDns) {
        bUseHttpDns = useHttpDns;
    }

    public void setCachedIPEnabled(boolean enable, boolean enableExpiredIp) {
        this.mHttpDns.setCachedIPEnabled(enable, enableExpiredIp);
    }

    public void setNetWorkLoggerListener(HttpLogListener logListener) {
        this.netWorkLoggerListener = logListener;
    }

    /**
     * Does nothing for a null or empty list. With ipv6 true it requests v6 records; otherwise it
     * uses the service's single-argument default.
     */
    public void setPreResolveHosts(ArrayList<String> hosts, boolean ipv6) {
        if (hosts == null || hosts.size() == 0) {
            return;
        }
        if (ipv6) {
            mHttpDns.setPreResolveHosts(hosts, RequestIpType.v6);
        } else {
            mHttpDns.setPreResolveHosts(hosts);
        }
    }

    public void setRegion(String region) {
        mHttpDns.setRegion(region);
    }

    @Override
    public boolean shouldDegradeHttpDNS(String hostname) {
        if (!bUseHttpDns) {
            return true;
        }

        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        // A missing port is read as -1, so a proxy host set without a port does not count as a
        // proxy.
        int port = Integer.parseInt(proxyPort != null ? proxyPort : "-1");
        return proxyHost != null && port != -1;
    }
}
