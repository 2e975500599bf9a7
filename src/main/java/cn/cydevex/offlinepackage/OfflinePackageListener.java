package cn.cydevex.offlinepackage;

/** Hears how a requested offline H5 project resolves. */
public interface OfflinePackageListener {
    void onAvailable(String project, String localPath);

    void onDowngrade(String project, String downgradeUrl);

    void onProjectNotExist(String project, int error);

    void onUpdateFinish(String project, int code);

    void onUpdating(String project, int total, int progress);
}
