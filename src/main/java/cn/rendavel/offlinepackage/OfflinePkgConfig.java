/*
 * Mutable holder for one offline package's configuration: name, project id, root path, a string
 * downgrade policy and an int download policy. Setters store values without checks, so unset
 * strings stay null and downloadPolicy stays 0.
 */
package cn.rendavel.offlinepackage;

/**
 * 离线包相关配置信息
 */
public class OfflinePkgConfig {
    /**
     * 离线包名称
     */
    private String name;

    /**
     * 项目的具体name
     */
    private String projectId;

    public String getDowngradePolicy() {
        return downgradePolicy;
    }

    public int getDownloadPolicy() {
        return downloadPolicy;
    }

    /**
     * 降级策略
     */
    private String downgradePolicy;
    /**
     * 下载策略
     */
    private int downloadPolicy;
    /**
     * 离线包根路径
     */
    private String root;

    public String getName() {
        return name;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRoot() {
        return root;
    }

    public void setDowngradePolicy(String downgradePolicy) {
        this.downgradePolicy = downgradePolicy;
    }

    public void setDownloadPolicy(int downloadPolicy) {
        this.downloadPolicy = downloadPolicy;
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

    /**
     * 设置根路径
     */
    public void setRoot(String root) {
        this.root = root;
    }
}
