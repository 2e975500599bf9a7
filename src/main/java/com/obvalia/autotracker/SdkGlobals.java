/*
 * Mutable static fields shared process-wide; nothing here sets them.
 */
package com.obvalia.autotracker;

import android.app.Application;

public class SdkGlobals {
    public static Application kApp;
    public static String kToken;
    public static long kUserId;
    public static int kProduct;
}
