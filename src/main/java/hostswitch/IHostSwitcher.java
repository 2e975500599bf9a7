package hostswitch;

import android.content.Context;

import com.obvalia.network.hostswitcher.HostList;

import java.util.ArrayList;

/** Finds backup hosts for a host and remembers which hosts answered. */
public interface IHostSwitcher {

    HostList findBackupHostList(String host);

    String findBackupHost(ArrayList<String> hosts);

    ArrayList<String> findBackupHosts(ArrayList<String> hosts);

    void markHostAvailable(String host, boolean isAvailable);

    int getTryCount();

    Context getContext();
}
