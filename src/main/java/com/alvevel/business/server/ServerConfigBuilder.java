package com.alvevel.business.server;

/**
 * 服务器域名配置，交给 {@link ServerApi#init} 使用.
 */
public class ServerConfigBuilder {
    String serverDomain;
    String testDomain;
    String serverBackupDomain;
    String serverWebDomain;
    String testWebDomain;
    String reportDomain;

    public ServerConfigBuilder setServerDomain(String serverDomain) {
        this.serverDomain = serverDomain;
        return this;
    }

    public ServerConfigBuilder setTestDomain(String testDomain) {
        this.testDomain = testDomain;
        return this;
    }

    public ServerConfigBuilder setServerBackupDomain(String serverBackupDomain) {
        this.serverBackupDomain = serverBackupDomain;
        return this;
    }

    public ServerConfigBuilder setServerWebDomain(String serverWebDomain) {
        this.serverWebDomain = serverWebDomain;
        return this;
    }

    public ServerConfigBuilder setTestWebDomain(String testWebDomain) {
        this.testWebDomain = testWebDomain;
        return this;
    }

    public ServerConfigBuilder setReportDomain(String reportDomain) {
        this.reportDomain = reportDomain;
        return this;
    }
}
