// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, served as io.github.sinaweibosdk:core, whose native part runs only on a device): what its web page shows (app.web.WebHandler holds one).
package com.sina.weibo.sdk.web;

public class WebData {
}
