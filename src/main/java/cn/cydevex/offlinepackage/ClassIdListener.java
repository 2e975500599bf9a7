package cn.cydevex.offlinepackage;

/** A class page's pending request for a project: whom to tell, and the entry and lane it asked for. */
public class ClassIdListener {
    private final String projectName;
    private final OfflinePackageListener listener;
    private final String entrys;
    private final String lane;

    public ClassIdListener(String projectName, OfflinePackageListener listener, String entrys, String lane) {
        this.projectName = projectName;
        this.listener = listener;
        this.entrys = entrys;
        this.lane = lane;
    }

    public String getProjectName() {
        return projectName;
    }

    public OfflinePackageListener getOPListener() {
        return listener;
    }

    public String getEntrys() {
        return entrys;
    }

    public String getLane() {
        return lane;
    }
}
