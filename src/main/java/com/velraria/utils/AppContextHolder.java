/*
 * Static holder for an app-wide Context. getContext returns null until setContext is called.
 */
package com.velraria.utils;

import android.content.Context;

public class AppContextHolder {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

}
