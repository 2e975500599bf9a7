/*
 * Mutable description of an available update for one offline package. It holds incremental and
 * full download URLs with their md5 values, the latest version, an update code, an upgrade type, a
 * name and a project id. Setters store values without checks, so strings stay null and ints stay 0
 * until set.
 */
package cn.rendavel.offlinepackage;

/**
 * 离线包更新信息相关的类
 */
public class OfflinePkgUpdate {

    /**
     * 对应的监听器
     */
    private OfflinePkgListener listener;

    public OfflinePkgListener getListener() {
        return null;
    }

    public void setListener(OfflinePkgListener listener) {
    }

    /**
     * 增量包的md5
     */
    private String incrementalMd5;
    /**
     * 下载包的url
     */
    private String incrementalUrl;
    /**
     * Full-package counterparts of incrementalMd5 and incrementalUrl; both pairs are stored and
     * this class does not choose between them.
     */
    private String fullMd5;
    private String fullUrl;
    /**
     * updateCode and upgradeType are raw ints with no named constants here, so whoever fills this
     * object decides what they mean.
     */
    public int getUpdateCode() {
        return updateCode;
    }

    public void setUpdateCode(int updateCode) {
        this.updateCode = updateCode;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    private int updateCode;
    private int upgradeType;

    /**
     * 对应的name
     */
    private String name;
    /**
     * 对应的projecct id
     */
    private String projectId;



    /**
     * 最新的版本号
     */
    private int latestVersion;

    public String getFullMd5() {
        return fullMd5;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getIncrementalMd5() {
        return incrementalMd5;
    }

    public String getIncrementalUrl() {
        return incrementalUrl;
    }

    /**
     * Returns 0 when no version has been set.
     */
    public int getLatestVersion() {
        return latestVersion;
    }

    public String getName() {
        return name;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setFullMd5(String fullMd5) {
        this.fullMd5 = fullMd5;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setIncrementalMd5(String incrementalMd5) {
        this.incrementalMd5 = incrementalMd5;
    }

    public void setIncrementalUrl(String incrementalUrl) {
        this.incrementalUrl = incrementalUrl;
    }

    public void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The capitalized parameter still assigns the projectId field.
     */
    public void setProjectId(String ProjectId) {
        this.projectId = ProjectId;
    }
}
