/*
 * Builds a hostname verifier that accepts any host DispatchManager reports as a dispatch IP and
 * passes every other host, with its SSL session, to the platform's default HTTPS verifier.
 */
package com.obvalia.network;

import com.obvalia.network.hostswitcher.DispatchManager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public class HostnameVerifierFactory {
    public static HostnameVerifier getHostNameVerifier() {
        return (hostname, sslSession) -> {
            // dispatch IPs are accepted without checking the certificate host name
            if (DispatchManager.isDispacthIP(hostname)) {
                return true;
            } else {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
            }
        };
    }
}
