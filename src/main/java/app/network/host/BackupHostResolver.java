/*
 * Contract for choosing backup hosts, recording whether a host worked, and exposing a retry count
 * and an Android context to callers.
 */
package app.network.host;

import android.content.Context;

import com.obvalia.network.hostswitcher.HostList;

import java.util.ArrayList;

public interface BackupHostResolver {
    ArrayList<String> findBackupHosts(ArrayList<String> backupHosts);

    String findBackupHost(ArrayList<String> backupHosts);

    HostList findBackupHostList(String host);

    void markHostAvailable(String host, boolean success);

    int getTryCount();

    Context getContext();
}
