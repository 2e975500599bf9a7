/*
 * Process-wide registry of http or https URLs marked for host switching. It is kept in a static
 * CopyOnWriteArraySet, so reads from any thread need no lock, while each add or remove copies the
 * set.
 */
package com.obvalia.glide.load;

import app.graphics.UriUtilsKt;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 需要切换域名的 http/https 地址集合
 * 调用 addSwitchHostUrl 添加
 */

public final class SwitchHosts {
    public static final SwitchHosts INSTANCE = new SwitchHosts();
    private static final CopyOnWriteArraySet<String> switchHostSet = new CopyOnWriteArraySet<>();

    private SwitchHosts(){}


    public static void addSwitchHostUrl(String url){
        // Null and non-http(s) strings are ignored. Matching is exact, so a trailing slash makes a
        // separate entry.
        if(url == null || !UriUtilsKt.isHttpOrHttps(url)){
            return;
        }
        if(!switchHostSet.contains(url)) {
            switchHostSet.add(url);
        }
    }

    public static boolean containSwitchHostUrl(String url){
        return switchHostSet.contains(url);
    }

    public static void removeSwitchHostUrl(String url){
        if(url == null || !UriUtilsKt.isHttpOrHttps(url)){
            return;
        }
        if(switchHostSet.contains(url)) {
            switchHostSet.remove(url);
        }
    }
}
