/*
 * Tracks open pages as a stack of PageItem entries keyed by an address string. initData pushes an
 * entry and addDestoryStatus removes it, while the lifecycle hooks update that entry's timings.
 * Each new entry copies SPM data from the entry on top, so a page's SPM array chains the current,
 * parent and referring positions. reportLaunch and reportPageStatus turn the stored timings into
 * launch and page-show events through AutoTrackReporter. A warm launch is held in
 * waitReportLauncher and mIntent until the next resume report sends it.
 */
package com.obvalia.autotracker;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.stat.spm.Spm;

import com.obvalia.autotracker.data.PageItem;
import com.obvalia.autotracker.util.TrackLog;

import java.util.Iterator;
import java.util.Stack;

public class PageStackTracker {
    /**
     * A non-empty value means a warm launch is waiting to be reported. It is reset to "" and
     * mIntent to null once reportPageStatus sends it.
     */
    private String waitReportLauncher;
    private Intent mIntent;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PageStackTracker mSingleton;

    /**
     * The top of the stack is the page most recently passed to initData.
     */
    Stack<PageItem> mPageStack = new Stack<>();

    private PageStackTracker() {

    }

    public static PageStackTracker getInstance() {
        if (mSingleton == null) {
            synchronized (PageStackTracker.class) {
                if (mSingleton == null) {
                    mSingleton = new PageStackTracker();
                }
            }
        }
        return mSingleton;
    }

    /**
     * Checks the top entry first, then walks from the bottom of the stack. With duplicate keys, a
     * matching top entry wins; otherwise the oldest match is returned. It returns null when
     * nothing matches or when an exception occurs, such as an entry with a null key.
     */
    private PageItem getPageItem(String addr) {
        try {
            if (mPageStack.size() > 0) {
                if (mPageStack.peek() != null && mPageStack.peek().getKey().equals(addr))
                    return mPageStack.peek();
            }
            Iterator<PageItem> iter = mPageStack.iterator();
            while (iter.hasNext()) {
                PageItem item = iter.next();
                if (item.getKey().equals(addr)) {
                    return item;
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * The normal case pops the top entry. If addr is not on top, the first matching entry is
     * removed from wherever it sits. An unknown addr changes nothing.
     */
    public void addDestoryStatus(String addr) {
        try {
            if (mPageStack.size() > 0 && mPageStack.peek().getKey().equals(addr)) {
                mPageStack.pop();
                return;
            }
            TrackLog.d("waring pop error key " + addr);
            PageItem item = getPageItem(addr);
            if (item != null) {
                mPageStack.remove(item);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * This and the start and stop hooks below only forward to the matching entry; an unknown addr
     * is silently ignored.
     */
    public void addResumeStatus(String addr) {
        try {
            PageItem item = getPageItem(addr);
            if (item != null) {
                item.updateResume();
            }
        } catch (Exception ex) {
        }
    }

    public void addStartStatus(String addr) {
        try {
            PageItem item = getPageItem(addr);
            if (item != null) {
                item.updateStartTime();
            }
        } catch (Exception ex) {
        }
    }

    public void addStopStatus(String addr) {
        try {
            PageItem item = getPageItem(addr);
            if (item != null) {
                item.updateStop();
            }
        } catch (Exception ex) {
        }
    }

    public String getPageSource(String addr) {
        PageItem item = getPageItem(addr);
        if (item != null) {
            return item.getPageName();
        }
        return null;
    }

    /**
     * -1 signals that the page is not on the stack.
     */
    public long getPageSourceID(String addr) {
        PageItem item = getPageItem(addr);
        if (item != null) {
            return item.getSourceId();
        }
        return -1;
    }

    /**
     * Builds [currentSpm, page SPM, referring SPM]. With both SPMs present the length is 3; with
     * no referring SPM it is 2; with neither it is 1. An unknown addr returns just [currentSpm].
     */
    public Spm[] getSpmInfo(String addr, Spm currentSpm) {
        try{
            PageItem item = getPageItem(addr);
            if (item != null) {
                int count = 2;
                Spm refpageSpm = item.mSpmRefer;
                if (refpageSpm == null)
                    count = 1;
                Spm pageSpm = item.mSpm;
                if (pageSpm == null)
                    count--;
                Spm[] ret = new Spm[count + 1];
                ret[0] = currentSpm;
                if (count == 2) {
                    ret[1] = pageSpm;
                    ret[2] = refpageSpm;
                } else if (count == 1) {
                    ret[1] = pageSpm;
                }
                return ret;
            }
            Spm[] ret = new Spm[1];
            ret[0] = currentSpm;
            return ret;
        }catch (Exception ex){
            TrackLog.e("get spm excpetion");
        }
        return null;
    }

    /**
     * The current SPM is the app product plus the page name; String.valueOf turns a null name into
     * "null". Returns null if addr is not on the stack.
     */
    public Spm[] getSpmPageInfo(String addr) {
        try{
            PageItem item2 = getPageItem(addr);
            if (item2 != null) {
                Spm currentSpm = new Spm();
                currentSpm.setA(String.valueOf(SpmHelper.getAppProduct()));
                currentSpm.setB(String.valueOf(item2.getPageName()));
                currentSpm.setC("");
                currentSpm.setD("");
                return getSpmInfo(addr, currentSpm);
            }
            return null;
        }catch (Exception ex){
            TrackLog.e("get spm excpetion");
        }
        return null;
    }

    /**
     * 增加页面item到堆栈
     */
    public void initData(Object addr) {
        try {
            PageItem item = new PageItem();
            item.initData(addr);
            if (mPageStack.size() > 0) {
                // 最顶层
                PageItem refitem = mPageStack.peek();
                if (refitem != null) {
                    TrackLog.d("============referPage.mSpmCurrent " + refitem.mSpmCurrent + "  referPage.mSpm " + refitem.mSpm);
                    // The previous top's current SPM becomes this page's SPM, and its page SPM
                    // becomes this page's referring SPM, shifting the chain down by one.
                    item.mSpm = refitem.mSpmCurrent;
                    item.mSpmRefer = refitem.mSpm;
                }
            }
            mPageStack.push(item);
            TrackLog.d("========mPageStack " + mPageStack.size());
        } catch (Exception ex) {
            TrackLog.d("==========ex " + ex.toString());
        }
    }

    /**
     * A cold start is reported at once, but only when mInitTime is positive. Cost is the entry's
     * start time minus mInitTime, e.g. 1800 - 1000 = 800. A warm start is only recorded here and
     * is sent from reportPageStatus.
     */
    public void reportLaunch(Intent refer, String addr, boolean isFirstStart) {
        try{
            PageItem item = getPageItem(addr);
            if (item == null) {
                Log.d("AutoTracker", "report launch is null");
                return;
            }
            long costTime = 0;
            if(!isFirstStart){
                waitReportLauncher =addr;
                mIntent = refer;
                return;
            }
            if (SensorsDataAPI.sharedInstance().mInitTime > 0) {
                costTime = item.startTime - SensorsDataAPI.sharedInstance().mInitTime;
                AutoTrackReporter.reportLauncher(refer, costTime, isFirstStart, item.getPageName());
            }
        }catch (Exception ex){}
    }

    /**
     * Type 4 becomes a leave (3) carrying the stay time. Type 2 becomes 1 with the cost time on
     * the entry's first show, and stays 2 with zero cost after that. Any other type returns
     * without reporting.
     */
    public void reportPageStatus(int type, String addr) {
        try {
            PageItem item = getPageItem(addr);
            if (item == null) {
                Log.d("AutoTracker", "report PageStatus is null");
                return;
            }
            long costTime = 0;
            if (type == 4) {
                costTime = item.getStayTime();
                type = 3;
            } else if (type == 2) {

                // The pending warm launch is reported using the resume-to-start time. costTime is
                // then overwritten below for the page event.
                if(!TextUtils.isEmpty(waitReportLauncher)){
                    costTime = item.getResumeToStart();
                    AutoTrackReporter.reportLauncher(mIntent, costTime, false, item.getPageName());
                    waitReportLauncher="";
                    mIntent = null;
                }
                if (item.isFirstShow) {
                    costTime = item.getCostTime();
                    type = 1;
                    item.isFirstShow = false;
                }else{
                    type = 2;
                    costTime = 0;
                }
            }else{
                return;
            }

            TrackLog.d("============reportPageStatus:" + getSpmPageInfo(addr));

            AutoTrackReporter.reportPageShowEvent(type, item.getPageName(), item.getSourceId(), costTime,getSpmPageInfo(addr));
        }catch (Exception ex){

        }
    }

    /**
     * No-op when addr is not on the stack; getPageItem already catches its own exceptions.
     */
    public void updatePageItemSPM(String addr, String name, String spm_url) {
        PageItem pageItem = getPageItem(addr);
        if (pageItem != null) {
            pageItem.updateSpmInfo(name, spm_url);
        }
    }

    public Spm[] getSpmInfo(String addr) {
        try{
            PageItem item3 = getPageItem(addr);
            if (item3 != null) {
                // Uses the entry's own current SPM as the first array element.
                return getSpmInfo(addr, item3.mSpmCurrent);
            }
            return null;
        }catch (Exception ex){
            TrackLog.e("get spm excpetion");
        }
        return null;
    }
}
