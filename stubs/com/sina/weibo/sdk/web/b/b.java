// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, served as io.github.sinaweibosdk:core, whose native part runs only on a device): the web page's handler base; its callback type is what app.web.WebHandler's configure hook takes.
package com.sina.weibo.sdk.web.b;

public abstract class b {

    public interface a {
    }
}
