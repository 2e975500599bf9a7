/*
 * Static helpers that detach views from their ViewGroup parents and switch views between visible
 * and invisible, ignoring null input.
 */
package com.rendavel.classroom.base.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * 视图帮助类
 */
public class ViewHelper {
    /**
     * Does nothing for a null view or a parent that is not a ViewGroup; any throwable from
     * removeView is printed and swallowed.
     */
    public static void removeFromParent(View view) {
        if (null != view) {
            if (null != view.getParent() && view.getParent() instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                try {
                    viewGroup.removeView(view);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    public static void removeFromParent(Map<Long, ? extends View> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        for (Map.Entry<Long, ? extends View> entry : map.entrySet()) {
            if (null != entry) {
                removeFromParent(entry.getValue());
            }
        }

        // The caller's map is left empty, including entries whose view had no parent.
        map.clear();
    }

    /**
     * @param bIsVisibility true-可显示 false-不可显示
     * @param view          view
     */
    public static void setViewInVisible(boolean bIsVisibility, View view) {
        if (null == view) {
            return;
        }
        if (bIsVisibility) {
            if (View.VISIBLE != view.getVisibility()) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding uses INVISIBLE, which keeps the view's layout space, rather than GONE.
            if (View.INVISIBLE != view.getVisibility()) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
