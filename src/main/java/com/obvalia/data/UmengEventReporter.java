/*
 * Forwards analytics events to the static methods of MobclickAgent through reflection. Each Method
 * it looks up is cached in a static field, so later calls invoke it directly. The three entry
 * points share UMEMNG_CLASS and UMENG_SUPPORT, and each looks up only its own method the first
 * time it is used. Any exception, whether from the lookup or from inside invoke, is swallowed, so
 * callers get no sign that reporting failed.
 */
package com.obvalia.data;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

class UmengEventReporter {

    /**
     * Every entry point checks this first. When it is false, the call does nothing.
     */
    static boolean UMENG_SUPPORT = true;

    static Method Method_Event_Map;
    static Method Method_Event_Value;
    static Method Method_Event;
    static Class UMEMNG_CLASS;


    public static void onEvent(Context context, String event, Map<String, String> parameter) {
        try {
            if (UMENG_SUPPORT) {
                // The fast path. The cached Method is invoked with a null receiver because the
                // target is static.
                if (Method_Event_Map != null) {
                    Method_Event_Map.invoke(null, context, event, parameter);
                    return;
                }
                if (UMEMNG_CLASS == null) {
                    UMEMNG_CLASS = MobclickAgent.class;
                }
                if (UMEMNG_CLASS != null) {
                    UMENG_SUPPORT = true;
                    // getDeclaredMethod matches exact parameter types, so the target must take
                    // (Context, String, Map). If the lookup throws, the field stays null and the
                    // next call tries again.
                    Method_Event_Map = UMEMNG_CLASS.getDeclaredMethod("onEvent", Context.class, String.class, Map.class);
                    Method_Event_Map.setAccessible(true);
                    Method_Event_Map.invoke(null, context, event, parameter);
                    return;
                }
                UMENG_SUPPORT = false;
            }

        } catch (Exception e) {
        }
    }

    /**
     * The HashMap is passed where the declared parameter is Map. The int value is boxed for invoke
     * and unboxed for the int parameter. The found method is cached in Method_Event_Value.
     */
    public static void onEventValue(Context context, String event, HashMap<String, String> parameter, int value) {
        try {
            if (UMENG_SUPPORT) {
                if (Method_Event_Value != null) {
                    Method_Event_Value.invoke(null, context, event, parameter, value);
                    return;
                }
                if (UMEMNG_CLASS == null) {
                    UMEMNG_CLASS = MobclickAgent.class;
                }
                if (UMEMNG_CLASS != null) {
                    UMENG_SUPPORT = true;
                    Method_Event_Value = UMEMNG_CLASS.getDeclaredMethod("onEventValue", Context.class, String.class, Map.class
                            , int.class);
                    Method_Event_Value.setAccessible(true);
                    Method_Event_Value.invoke(null, context, event, parameter, value);
                    return;
                }
                UMENG_SUPPORT = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern with no parameter map. The method is cached in Method_Event.
     */
    public static void onEvent(Context context, String event) {
        try {
            if (UMENG_SUPPORT) {
                if (Method_Event != null) {
                    Method_Event.invoke(null, context, event);
                    return;
                }
                if (UMEMNG_CLASS == null) {
                    UMEMNG_CLASS = MobclickAgent.class;
                }
                if (UMEMNG_CLASS != null) {
                    UMENG_SUPPORT = true;
                    Method_Event = UMEMNG_CLASS.getDeclaredMethod("onEvent", Context.class, String.class);
                    Method_Event.setAccessible(true);
                    Method_Event.invoke(null, context, event);
                    return;
                }
                UMENG_SUPPORT = false;
            }
        } catch (Exception e) {
        }
    }

}
