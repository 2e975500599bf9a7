/*
 * A mutable record for one scheduler or dispatch host. It holds the address, a working flag that
 * starts true and is cleared when the host fails, and a flag that starts false and is set once a
 * domain refresh has been requested from this host.
 */
package com.obvalia.network.hostswitcher;

/**
 * 获取到的后端服务器域名以及解析的ip
 */
public class SchedulerHost {
    private String serverAddress;
    private boolean isWoring = true;
    private boolean isRequestNewHosts;

    public String getServerAddress() {
        return serverAddress;
    }

    public boolean isRequestNewHosts() {
        return isRequestNewHosts;
    }

    public boolean isWoring() {
        return isWoring;
    }

    public void setRequestNewHosts(boolean requestNewHosts) {
        isRequestNewHosts = requestNewHosts;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setWoring(boolean woring) {
        isWoring = woring;
    }
}
