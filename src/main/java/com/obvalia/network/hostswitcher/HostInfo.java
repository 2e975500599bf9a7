/*
 * Pairs a host with the time it became unavailable; toString prints both, for example "HostInfo ->
 * host: a.example unavailableTime: 0".
 */
package com.obvalia.network.hostswitcher;

public class HostInfo {
    String host;
    long unavailableTime;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HostInfo -> ");
        sb.append("host: ").append(this.host).append(" ");
        sb.append("unavailableTime: ").append(this.unavailableTime);
        return sb.toString();
    }
}
