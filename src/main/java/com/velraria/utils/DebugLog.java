/*
 * Wraps android.util.Log under one fixed tag, and all output is dropped unless the static debug
 * flag is on, which it is by default. Null or empty messages are skipped. Messages longer than
 * MAX_LENGTH are sent as several consecutive entries. Only d and v prefix each entry with the
 * calling class and method, and the spelled-out names debug, info, warn and error delegate to the
 * short ones.
 */
package com.velraria.utils;

import android.util.Log;

public class DebugLog {

    /**
     * Shared switch read by every log method; setIsDebug changes it for the whole process.
     */
    private static boolean sIsDebug = true;

    private final static String TAG = "rendaVelLog";

    /**
     * 3072 characters per entry; for example, a 7000-character message goes out as entries of
     * 3072, 3072 and 856 characters.
     */
    private static final int MAX_LENGTH = 4 * 768;

    public static boolean isDebug() {
        return sIsDebug;
    }

    public static void setIsDebug(boolean isDebug) {
        sIsDebug = isDebug;
    }

    public static void d(String msg) {
        if (sIsDebug && msg != null && msg.length() != 0) {
            // The prefix is computed once so that every chunk of a split message carries the same
            // caller label.
            String prefix = getPrefix();
            if (msg.length() <= MAX_LENGTH) {
                Log.d(TAG, prefix + msg);
                return;
            }

            // Each pass logs the first MAX_LENGTH characters and keeps the rest; the remainder, at
            // most MAX_LENGTH long, is logged after the loop.
            while (msg.length() > MAX_LENGTH) {
                String chunk = msg.substring(0, MAX_LENGTH);
                msg = msg.substring(MAX_LENGTH);
                Log.d(TAG, prefix + chunk);
            }

            Log.d(TAG, prefix + msg);
        }
    }

    public static void i(String msg) {
        if (sIsDebug && msg != null && msg.length() != 0) {
            if (msg.length() <= MAX_LENGTH) {
                Log.i(TAG, msg);
                return;
            }

            while (msg.length() > MAX_LENGTH) {
                String chunk = msg.substring(0, MAX_LENGTH);
                msg = msg.substring(MAX_LENGTH);
                Log.i(TAG, chunk);
            }

            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (sIsDebug && msg != null && msg.length() != 0) {
            if (msg.length() <= MAX_LENGTH) {
                Log.e(TAG, msg);
                return;
            }

            while (msg.length() > MAX_LENGTH) {
                String chunk = msg.substring(0, MAX_LENGTH);
                msg = msg.substring(MAX_LENGTH);
                Log.e(TAG, chunk);
            }

            Log.e(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (sIsDebug && msg != null && msg.length() != 0) {
            if (msg.length() <= MAX_LENGTH) {
                Log.w(TAG, msg);
                return;
            }

            while (msg.length() > MAX_LENGTH) {
                String chunk = msg.substring(0, MAX_LENGTH);
                msg = msg.substring(MAX_LENGTH);
                Log.w(TAG, chunk);
            }

            Log.w(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (sIsDebug && msg != null && msg.length() != 0) {
            String prefix = getPrefix();
            if (msg.length() <= MAX_LENGTH) {
                Log.v(TAG, prefix + msg);
                return;
            }

            while (msg.length() > MAX_LENGTH) {
                String chunk = msg.substring(0, MAX_LENGTH);
                msg = msg.substring(MAX_LENGTH);
                Log.v(TAG, prefix + chunk);
            }

            Log.v(TAG, prefix + msg);
        }
    }

    private static String getPrefix() {
        // Frame 0 is getPrefix and frame 1 is d or v, so frame 2 is the method that called d or v
        // directly.
        StackTraceElement[] elements = (new Exception()).getStackTrace();
        String prefix = "";
        StackTraceElement element;
        if (elements.length > 2) {
            element = elements[2];
            String methodName = element.getMethodName();
            String className = element.getClassName();
            int index = className.lastIndexOf('.');
            // Strips the package, so "a.b.Foo" becomes "Foo" and the prefix reads "[Foo.bar]".
            if (index > 0) {
                className = className.substring(index + 1);
            }

            prefix = '[' + className + '.' + methodName + ']';
        }

        return prefix;
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void warn(String msg) {
        w(msg);
    }

    public static void error(String msg) {
        e(msg);
    }
}
