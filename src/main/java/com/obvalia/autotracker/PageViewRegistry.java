/*
 * Keeps one ViewNodeList per page in a shared ConcurrentHashMap keyed by SPM code, reached through
 * a lazily created singleton. Entries are created on add, given a new decor view on update, and
 * dropped on remove.
 */
package com.obvalia.autotracker;

import android.view.View;

import com.obvalia.autotracker.util.TrackLog;

import java.util.concurrent.ConcurrentHashMap;

public class PageViewRegistry {
    private static volatile PageViewRegistry mSingleton;

    ConcurrentHashMap<String, ViewNodeList> mPageViewList = new ConcurrentHashMap<>(10);

    private PageViewRegistry() {

    }

    public static PageViewRegistry getInstance() {
        if (mSingleton == null) {
            synchronized (PageViewRegistry.class) {
                if (mSingleton == null) {
                    mSingleton = new PageViewRegistry();
                }
            }
        }
        return mSingleton;
    }

    public void addPageViewItem(String spm_code, String origin, long origin_id, View decorview) {
        TrackLog.d("=====add page view key: " + spm_code);
        // The first add for a key wins; later adds with the same key keep the existing entry, so
        // updatePageViewItem is the way to change its view.
        if (!mPageViewList.containsKey(spm_code)) {
            ViewNodeList item = new ViewNodeList(spm_code, origin, origin_id, decorview);
            mPageViewList.put(spm_code, item);
        }
    }

    public void removePageViewItem(String spm_code) {
        TrackLog.d("=====remove page view key: " + spm_code);
        mPageViewList.remove(spm_code);
    }

    public void updatePageViewItem(String spm_code, View decorview) {
        updatePageViewItem(spm_code, decorview, false);
    }


    public void reportViewShow(View view){

    }

    /**
     * An unknown key is ignored. The two-argument overload passes viewNodeInited as false.
     */
    public void updatePageViewItem(String spm_code, View decorview, boolean viewNodeInited) {
        if (mPageViewList.containsKey(spm_code)) {
            ViewNodeList viewNodeList = mPageViewList.get(spm_code);
            viewNodeList.updateViewTree(decorview, viewNodeInited);
        }
    }

}
