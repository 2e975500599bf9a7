/*
 * Supplies retry URLs for one request by swapping the host of its initial URL for backup hosts
 * from an IHostSwitcher, and reports per-host success or failure back to that switcher. hasNextUrl
 * always allows the first attempt. After that it caps attempts at the smaller of the switcher's
 * try count and the backup list size, and it stops once a failure is judged not to be a host
 * fault. nextUrl counts each attempt, so hasNextUrl, nextUrl and markUrlLoadFail are expected to
 * be called in turn for each attempt.
 */
package com.obvalia.network.hostswitcher;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.obvalia.network.NetworkUtils;
import com.velraria.utils.DebugLog;

import hostswitch.BackupUrlList;
import hostswitch.IHostSwitcher;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;

public class HostSwitchStrategy implements BackupUrlList {
    private final IHostSwitcher mSwitcher;
    private int mTryCount = 0;
    private boolean mNetworkBroken = false;
    private String mInitialUrl;
    private String mInitialHost;

    public HostSwitchStrategy(IHostSwitcher switcher, String initialUrl) {

        this.mInitialUrl = initialUrl;
        this.mSwitcher = switcher;
        // A null or empty URL leaves the host empty, so updateInitUrl can supply one later.
        if (initialUrl == null || initialUrl.length() == 0) {
            this.mInitialUrl = "";
            this.mInitialHost = "";
        } else {
            this.mInitialHost = Uri.parse(initialUrl).getHost();
        }
        DebugLog.d(" mInitialHost " + mInitialHost);
    }

    /**
     * Counts as a host fault only when the device is connected or connecting and the error is one
     * of the listed types. Because IOException covers the socket, SSL and unknown-host types, in
     * effect any IOException or InterruptedException qualifies. Returns false when there is no
     * context.
     */
    private boolean isBadHostConnectException(Throwable ex) {
        Context context = mSwitcher.getContext();
        if (context == null) {
            return false;
        }
        return (NetworkUtils.isNetWorkConnected(context) || NetworkUtils.isNetWorkConnecting(context))
                && (ex instanceof SocketTimeoutException
                || ex instanceof ConnectTimeoutException
                || ex instanceof SocketException
                || ex instanceof InterruptedException
                || ex instanceof SSLHandshakeException
                || ex instanceof SSLException
                || ex instanceof UnknownHostException
                || ex instanceof IOException);
    }

    @Override
    public ArrayList<String> getNextUrls() {
        if (!hasNextUrl()) {
            return null;
        }

        HostList hostList = this.mSwitcher.findBackupHostList(mInitialHost);
        if (hostList == null || hostList.getHostsCount() == 0) {
            return null;
        }

        ArrayList<String> newHosts = mSwitcher.findBackupHosts(hostList.getHostsList());
        if (newHosts != null && newHosts.size() > 0) {
            ArrayList<String> result = new ArrayList<>();
            String backupHost;
            for (String newHost : newHosts) {
                backupHost = mInitialUrl.replaceFirst(mInitialHost, newHost);
                result.add(backupHost);
            }
            return result;
        }
        return null;
    }

    @Override
    public boolean hasNextUrl() {
        if (mTryCount == 0) {
            return true;
        }

        if (mNetworkBroken) {
            return false;
        }

        HostList hostList = this.mSwitcher.findBackupHostList(mInitialHost);
        if (hostList == null || hostList.getHostsCount() == 0) {
            return false;
        }

        int maxTryCount = mSwitcher.getTryCount();
        if (maxTryCount > hostList.getHostsCount()) {
            maxTryCount = hostList.getHostsCount();
        }

        if (mTryCount + 1 > maxTryCount) {
            return false;
        }

        String host = this.mSwitcher.findBackupHost(hostList.getHostsList());
        return host != null && host.length() != 0;
    }

    @Override
    public void markUrlLoadFail(String url, Throwable ex) {
        if (!isBadHostConnectException(ex) && ex != null) {
            mNetworkBroken = true;
            return;
        }

        if (url != null) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String host = uri.getHost();
                this.mSwitcher.markHostAvailable(host, false);
            }
        }
    }

    @Override
    public void markUrlLoadSuccess(String url) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String host = uri.getHost();
                this.mSwitcher.markHostAvailable(host, true);
            }
        }
    }

    @Override
    public String nextUrl() {
        if (!hasNextUrl()) {
            return null;
        }

        mTryCount++;

        HostList hostList = this.mSwitcher.findBackupHostList(mInitialHost);
        if (hostList == null || hostList.getHostsCount() == 0) {
            return mInitialUrl;
        }

        String backupHost = this.mSwitcher.findBackupHost(hostList.getHostsList());
        if (mInitialHost == null || TextUtils.isEmpty(backupHost)) {
            return mInitialUrl;
        }

        String backupUrl = mInitialUrl.replaceFirst(mInitialHost, backupHost);
        return backupUrl;
    }

    @Override
    public void updateInitUrl(String url) {
        if (TextUtils.isEmpty(mInitialHost) && !TextUtils.isEmpty(url)) {
            mInitialUrl = url;
            mInitialHost = Uri.parse(mInitialUrl).getHost();
        }
    }
}
