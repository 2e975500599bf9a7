package com.rendavel.app.common;

import android.app.Application;

import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.base.ResourceProvider;

import cn.cydevex.util.JuniorHelper;

/**
 * Application base: the app names its region, type, analytics key and drawables; the context
 * holders the libraries read are filled in onCreate.
 */
public abstract class BaseApplication extends Application implements ResourceProvider {

    public abstract String getRegion();

    public abstract int getAppType();

    public abstract String getUmengKey();

    public int getSubSrc() {
        return 0;
    }

    public boolean needProductId() {
        return false;
    }

    public BaseController getBaseApp() {
        return BaseController.controller();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cn.rendavel.util.AppContextHolder.setContext(this);
        com.velraria.utils.AppContextHolder.setContext(this);
        JuniorHelper.setContext(this);
    }
}
