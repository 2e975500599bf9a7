// Stand-in for the WeCom open SDK (com.tencent.wework): a web page to share.
package com.tencent.wework.api.model;

public class WWMediaLink extends BaseMessage {

    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
}
