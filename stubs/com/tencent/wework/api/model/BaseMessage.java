// Stand-in for the WeCom open SDK (com.tencent.wework): a message for WeCom and the app sending it.
package com.tencent.wework.api.model;

public class BaseMessage {

    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
