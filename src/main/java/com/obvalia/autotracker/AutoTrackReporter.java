/*
 * Turns page, click, scroll, element-show, launch and leave activity into analytics events and
 * sends them through EventReporter. Each public report method first checks the auto-track switch
 * on SensorsDataAPI, plus the scroll or show flag where that applies. It then fills a Buried*Event
 * with an Spm array and passes it to reportBuried, which chooses between plain and custom
 * reporting based on a view tag. The package-private report*Event methods send SDK status events
 * and swallow any exception. The static isDelay flag is passed along with every buried report.
 */
package com.obvalia.autotracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.stat.spm.Spm;

import com.app.log.TKLogReporter;
import com.obvalia.data.EventReporter;
import com.obvalia.data.buried.BuriedAutoTrack;
import com.obvalia.data.buried.BuriedClickEvent;
import com.obvalia.data.buried.BuriedEvent;
import com.obvalia.data.buried.BuriedLaunchEvent;
import com.obvalia.data.buried.BuriedOtherEvent;
import com.obvalia.data.buried.BuriedPageEvent;
import com.obvalia.data.buried.BuriedShowEvent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class AutoTrackReporter {

    /**
     * Mutable and shared: every later reportEventBuried or reportCustomBuried call receives its
     * current value.
     */
    public static boolean isDelay = true;
    /**
     * Action codes for reportPageShowEvent: 1 marks a first show, 2 a later resume and 3 a leave;
     * any other value is reported as "UNKOWN".
     */
    public static final int TYPE_PAGE_START = 1;
    public static final int TYPE_PAGE_RESUME = 2;
    public static final int TYPE_PAGE_LEAVE = 3;

    /**
     * Sends the "init" status event with no parameters, and any exception is dropped so the caller
     * is never interrupted.
     */
    static void reportAutoTrackInit() {
        try {
            Map<String, String> map = new HashMap<>();
            EventReporter.reportEvent(SdkGlobals.kApp, "AutoTrack", "init");
        } catch (Exception ex) {
        }
    }

    /**
     * The channel goes in under "channel", and the action is "enable" or "disable" depending on
     * the flag.
     */
    static void reportEnableEvent(boolean enable, String enableChannel) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("channel", enableChannel);
            EventReporter.reportEvent(SdkGlobals.kApp, "AutoTrack", enable ? "enable" : "disable", map);
        } catch (Exception ex) {
        }
    }

    /**
     * Reports the current show-tracking flag as the string "true" or "false".
     */
    static void reportShowEvent() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("show_event", SensorsDataAPI.sharedInstance().mTrackShowEvent ? "true" : "false");
            EventReporter.reportEvent(SdkGlobals.kApp, "AutoTrack", "show", map);
        } catch (Exception ex) {
        }
    }

    /**
     * Same pattern as the show status, but for the scroll-tracking flag.
     */
    static void reportScrollEvent() {
        try {

            Map<String, String> map = new HashMap<>();
            map.put("scroll_event", SensorsDataAPI.sharedInstance().mTrackScrollEvent ? "true" : "false");
            EventReporter.reportEvent(SdkGlobals.kApp, "AutoTrack", "scroll", map);
        } catch (Exception ex) {
        }
    }

    /**
     * Only a String tag is forwarded as a tag. Null or any other type falls through to the
     * untagged path, so a non-String tag is treated like no tag at all.
     */
    static void reportBuried(BuriedEvent buriedEvent, Object viewTag, Spm[] spms) {
        if (viewTag != null && viewTag instanceof String) {
            reportBuried(buriedEvent, (String) viewTag, spms);
        } else {
            reportBuried(buriedEvent, null, spms);
        }
    }

    /**
     * A null or empty tag goes to reportEventBuried; a non-empty tag goes to reportCustomBuried
     * along with the tag. Both calls use the AUTOPOINT code.
     */
    static void reportBuried(BuriedEvent buriedEvent, String viewTag, Spm[] spms) {
        if (TextUtils.isEmpty(viewTag)) {
            EventReporter.reportEventBuried(isDelay, buriedEvent, BuriedAutoTrack.AUTOPOINT.getCode(), spms);
        } else {
            EventReporter.reportCustomBuried(isDelay, buriedEvent, BuriedAutoTrack.AUTOPOINT.getCode(), viewTag, spms);
        }
    }


    /**
     * Needs both the master switch and the scroll flag; if either is off, nothing is sent.
     */
    public static void reportPageScroll(String spmHashcode, double distance) {
        if (!SensorsDataAPI.sharedInstance().isAutoTrackEnabled()) {
            return;
        }
        if (!SensorsDataAPI.sharedInstance().mTrackScrollEvent) {
            return;
        }
        // One SPM entry: A is the app product, B is the page hash, and C and D are empty.
        Spm[] spms = new Spm[1];
        spms[0] = new Spm();
        spms[0].setA(SpmHelper.getAppProduct() + "");
        spms[0].setB(spmHashcode + "");
        spms[0].setC("");
        spms[0].setD("");
        BuriedPageEvent buried = new BuriedPageEvent();
        // The distance is divided by 750 and rounded half-up to three decimals, e.g. 1000 gives
        // 1.3333… which becomes 1.333, and 1125 gives 1.5.
        buried.setOffset(new BigDecimal(distance / 750.0f).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
        reportBuried(buried, null, spms);
    }

    /**
     * Needs both the master switch and the show flag. A non-empty elmtID becomes the tag, which
     * sends the event through the custom path.
     */
    public static void reportElementShow(String spmHashcode, long pageType, String elmtID, Spm[] spms) {
        if (!SensorsDataAPI.sharedInstance().isAutoTrackEnabled()) {
            return;
        }
        if (!SensorsDataAPI.sharedInstance().mTrackShowEvent) {
            return;
        }
        BuriedShowEvent buriedShowEvent = new BuriedShowEvent();
        buriedShowEvent.setPageSourceID(pageType);
        buriedShowEvent.setPageSource(spmHashcode);
        buriedShowEvent.setPageType("NATIVE");
        buriedShowEvent.setAction("UNKOWN");
        buriedShowEvent.setShowType("ELEMENT");

        reportBuried(buriedShowEvent, elmtID, spms);
    }

    /**
     * Only the master switch is checked here; the show flag does not gate page shows.
     */
    public static void reportPageShowEvent(int action, String spmHashcode, long pageType, long costTime, Spm[] spms) {

        if (!SensorsDataAPI.sharedInstance().isAutoTrackEnabled()) {
            return;
        }
        BuriedShowEvent buriedShowEvent = new BuriedShowEvent();
        buriedShowEvent.setShowType("PAGE");
        buriedShowEvent.setPageType("NATIVE");
        buriedShowEvent.setPageSource(spmHashcode);
        buriedShowEvent.setPageSourceID(pageType);

        // What costTime means depends on the action. RESUME stores it as time cost, LEAVE stores
        // it as stay length, and ENTER and unknown actions drop it.
        switch (action) {
            case TYPE_PAGE_START:
                buriedShowEvent.setAction("ENTER");
                break;
            case TYPE_PAGE_RESUME:
                buriedShowEvent.setAction("RESUME");
                buriedShowEvent.setTimeCost(costTime);
                break;
            case TYPE_PAGE_LEAVE:
                buriedShowEvent.setAction("LEAVE");
                buriedShowEvent.setStayLength(costTime);
                break;
            default:
                buriedShowEvent.setAction("UNKOWN");
                break;
        }
        reportBuried(buriedShowEvent, null, spms);
    }

    /**
     * SPM parts come from the view's position, as computed by ElementPathInfo.
     */
    public static void reportClickEvent(View view) {
        if (!SensorsDataAPI.sharedInstance().isAutoTrackEnabled()) {
            return;
        }

        ElementPathInfo elementPathInfo = new ElementPathInfo(view);

        BuriedClickEvent buriedClickEvent = new BuriedClickEvent();
        buriedClickEvent.setPageSource(getSourceName(view));
        // The page source ID here is the current Unix time in whole seconds, not a page
        // identifier.
        buriedClickEvent.setPageSourceID(System.currentTimeMillis() / 1000);
        buriedClickEvent.setPageType("NATIVE");

        Spm[] spms = new Spm[1];
        spms[0] = new Spm();
        spms[0].setA(elementPathInfo.npm_a + "");
        spms[0].setB(elementPathInfo.npm_b + "");
        spms[0].setC(elementPathInfo.npm_c + "");
        spms[0].setD(elementPathInfo.npm_d + "");

        // The tag stored under TKLogReporter's report key decides the path: a String tag sends a
        // custom report, anything else a plain one.
        reportBuried(buriedClickEvent, view.getTag(TKLogReporter.getReportViewTag()), spms);
    }

    /**
     * Same as the single-argument version, but the caller supplies the SPM array instead of it
     * being derived from the view path.
     */
    public static void reportClickEvent(View view, Spm[] spms) {
        if (!SensorsDataAPI.sharedInstance().isAutoTrackEnabled()) {
            return;
        }

        BuriedClickEvent buriedClickEvent = new BuriedClickEvent();
        buriedClickEvent.setPageSource(getSourceName(view));
        buriedClickEvent.setPageSourceID(System.currentTimeMillis() / 1000);
        buriedClickEvent.setPageType("NATIVE");

        reportBuried(buriedClickEvent, view.getTag(TKLogReporter.getReportViewTag()), spms);
    }

    /**
     * If the view's context is itself an Activity, that Activity's local class name is returned
     * and the source-name tag is ignored. Otherwise the String tag is returned, or "" if there is
     * none.
     */
    public static String getSourceName(View view) {
        String page_name = "";
        Object tagObject = view.getTag(SourceTags.tag_view_source_name);
        if (tagObject != null && tagObject instanceof String) {
            page_name = (String) tagObject;
        }
        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.getLocalClassName();
        }
        return page_name;
    }


    /**
     * Called by PageStackTracker for both cold and warm launches. addr is the page name and also
     * serves as SPM part B.
     */
    public static void reportLauncher(Intent intent, long costTime, boolean isFirstStart, String addr) {
        if (!SensorsDataAPI.sharedInstance().isAutoTrackEnabled()) {
            return;
        }
        Log.d("DemoAppLog", "reportLauncher name " + addr + " costtime " + costTime + " isFirstStart " + isFirstStart);
        BuriedLaunchEvent launchEvent = new BuriedLaunchEvent();
        // A null intent leaves the launch source unset instead of defaulting it.
        if (intent != null) {
            launchEvent.setSource(getSource(intent));
        }
        launchEvent.setTargetUrl(addr);
        launchEvent.setTimeCost(costTime);

        Spm[] spms = new Spm[1];
        spms[0] = new Spm();
        spms[0].setA(SpmHelper.getAppProduct() + "");
        spms[0].setB(addr + "");
        spms[0].setC("");
        spms[0].setD("");

        // A first start uses LAUNCH_MODE_CODE; every other start uses LAUNCH_MODE_WARM.
        if (isFirstStart) {
            launchEvent.setMode(BuriedLaunchEvent.LAUNCH_MODE_CODE);
        } else {
            launchEvent.setMode(BuriedLaunchEvent.LAUNCH_MODE_WARM);
        }
        reportBuried(launchEvent, null, spms);
    }

    /**
     * Classifies where the launch came from. No intent or no data URI means APP. A "callback"
     * extra containing "/mi/", a non-empty "route" or "out_uri" extra, or a non-empty
     * callBackParameter all mean PUSH. Anything else means URL.
     */
    private static String getSource(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return BuriedLaunchEvent.LAUNCH_SOURCE_APP;
        }
        Uri uri = intent.getData();
        // The extra takes priority; the URI query parameter is read only when the extra is null or
        // empty.
        String callBack = intent.getStringExtra("callBackParameter");
        if (TextUtils.isEmpty(callBack)) {
            callBack = uri.getQueryParameter("callBackParameter");
        }

        String original = intent.getStringExtra("callback");
        if (!TextUtils.isEmpty(original) && original.contains("/mi/")) {
            return BuriedLaunchEvent.LAUNCH_SOURCE_PUSH;
        }
        String realUrl = intent.getStringExtra("route");
        String outUrl = intent.getStringExtra("out_uri");
        if (!TextUtils.isEmpty(realUrl) || !TextUtils.isEmpty(outUrl)) {
            return BuriedLaunchEvent.LAUNCH_SOURCE_PUSH;
        }

        if (!TextUtils.isEmpty(callBack)) {
            return BuriedLaunchEvent.LAUNCH_SOURCE_PUSH;
        }
        return BuriedLaunchEvent.LAUNCH_SOURCE_URL;
    }

    /**
     * Duration is endTime minus stamp, e.g. a start of 1000 and an end of 4500 give 3500.
     */
    public static void reportLeave(long stamp, long endTime, String addr) {

        if (!SensorsDataAPI.sharedInstance().isAutoTrackEnabled()) {
            return;
        }
        BuriedOtherEvent otherEvent = new BuriedOtherEvent();
        otherEvent.setPageType("NATIVE");

        otherEvent.setStartTs(stamp);
        otherEvent.setEndTs(endTime);
        otherEvent.setDuration(endTime - stamp);

        Spm[] spms = new Spm[1];
        spms[0] = new Spm();
        spms[0].setA(SpmHelper.getAppProduct() + "");
        spms[0].setB(addr + "");
        spms[0].setC("");
        spms[0].setD("");

        reportBuried(otherEvent, null, spms);
    }
}
