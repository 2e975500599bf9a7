/*
 * Reports which overseas share channels to offer and hands out their helpers. Both support checks
 * return false as written, and each getter returns whatever the helper's instance() factory
 * builds.
 */
package com.obvalia.baselogic.share;

/**
 * 分享设置
 */
public class ShareConfig {
    /**
     * 是否支持Facebook
     */
    public boolean isSupportFacebook() {
        return false;
    }

    /**
     * 返回FacebookHelper
     */
    public  FacebookHelper getFacebookHelper(){
        return FacebookHelper.instance();
    }

    /**
     * 是否支持Twitter
     */
    public boolean isSupportTwitter() {
        return false;
    }

    /**
     * 返回TwitterHelper
     */
    public TwitterHelper getTwitterHelper(){
        return TwitterHelper.instance();
    }
}
