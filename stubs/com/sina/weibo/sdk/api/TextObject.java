// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, served as io.github.sinaweibosdk:core, whose native part runs only on a device): the text of a post.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
