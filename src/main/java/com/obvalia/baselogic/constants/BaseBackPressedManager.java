/*
 * Holds one process-wide back-press callback behind a singleton. The setter stores it in a static
 * field, replacing any earlier one, and onBackPressed passes the Activity to it and reports
 * whether the press was handled.
 */
package com.obvalia.baselogic.constants;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * 返回键处理管理类
 */
public final class BaseBackPressedManager {
    private static Function1 baseBackPressedHandler;
    public final static BaseBackPressedManager INSTANCE = new BaseBackPressedManager();


    private BaseBackPressedManager() {
    }


    public final Function1 getBaseBackPressedHandler() {
        return baseBackPressedHandler;
    }

    public final boolean onBackPressed(Activity activity) {
        Function1 baseBackPressedHandler = BaseBackPressedManager.baseBackPressedHandler;
        if (baseBackPressedHandler != null) {
            // The result is cast to Boolean and unboxed, so the handler must return a non-null
            // Boolean; with no handler set the answer is false.
            return (Boolean) baseBackPressedHandler.invoke(activity);
        }
        return false;
    }

    public final void setBaseBackPressedHandler(Function1 baseBackPressedHandler) {
        BaseBackPressedManager.baseBackPressedHandler = baseBackPressedHandler;
    }
}
