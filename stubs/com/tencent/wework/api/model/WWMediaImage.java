// Stand-in for the WeCom open SDK (com.tencent.wework): an image to share.
package com.tencent.wework.api.model;

public class WWMediaImage extends BaseMessage {

    public String fileName;
    public String filePath;
}
