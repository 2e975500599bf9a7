package com.alvevel.business.util;

import android.content.Context;

/**
 * Holds the application context for the business module; configure is called once at start.
 */
public class BusinessUtils {
    private static Context sContext;

    public static void configure(Context context) {
        sContext = context.getApplicationContext();
    }

}
