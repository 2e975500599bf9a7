/*
 * Displays one web courseware page in a RendaVelWebView and handles the case where its download
 * finished without leaving a file. Callers first record the wanted page through setExpectShowUri
 * or loadUrl. Each finished download then goes to onInnerwebDownloaded, which checks it against
 * that page and either loads it or shows the refresh view. A click on the refresh view hands the
 * same InnerWeb back to the listener to fetch it again. reportTime later moves the playback stamp
 * in the loaded page's URL fragment. mIsShow and mExpectShowUri are the state these calls share.
 */
package com.jalroria.classroom.old.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.cydevex.ui.widget.ProgressHUD;

import com.obvalia.baselogic.whiteboard.model.InnerWeb;
import com.app.log.TKLogReporter;
import com.obvalia.web.RendaVelWebView;

import tklog.TKLogSupport;

/**
 * Shows one downloaded courseware page in a RendaVelWebView and swaps in the refresh view when a
 * finished download left no file. Call init first: only init checks the web view for null.
 */
public class PhotoWebViewPresenter implements TKLogSupport {
    private RendaVelWebView mWebview;
    private View mRefreshView;
    private OnRefreshDownloadListener mOnWebviewWhiteBoardEvent;
    /**
     * Holds the plain URI from getUriFromUrl, without any "#stamp" suffix, so onInnerwebDownloaded
     * can compare it directly with a download's URI.
     */
    private String mExpectShowUri;
    /**
     * When true, loadUrl appends "#stamp=0", giving reportTime a fragment to rewrite.
     */
    private boolean mWithSharp;
    /**
     * Set by loadUrl and setExpectShowUri and cleared by hideWebview; while false, finished
     * downloads are ignored.
     */
    private boolean mIsShow;

    private String tkLogTag = "";  // tklog标识

    public interface OnRefreshDownloadListener {
        void onRefreshDownload(InnerWeb innerWeb);
    }

    public void clear() {
        mWebview.clear();
    }

    public void hideWebview() {
        mIsShow = false;
        mRefreshView.setVisibility(View.GONE);
        mWebview.reset();
        mWebview.setVisibility(View.INVISIBLE);
    }

    public void init(RendaVelWebView webview,
                     View refreshView,
                     OnRefreshDownloadListener onWebviewWhiteBoardEvent) {
        mOnWebviewWhiteBoardEvent = onWebviewWhiteBoardEvent;
        mWebview = webview;
        mRefreshView = refreshView;
        // Reset here so the three-argument overload never keeps a flag from an earlier init; the
        // four-argument overload sets it afterwards.
        mWithSharp = false;
        if (null != webview) {
            webview.disableLongClick();
        }
    }

    public void init(RendaVelWebView webview,
                     View refreshView,
                     OnRefreshDownloadListener onWebviewWhiteBoardEvent,
                     boolean withSharp) {
        init(webview, refreshView, onWebviewWhiteBoardEvent);
        mWithSharp = withSharp;
    }

    public void loadUrl(final InnerWeb innerWeb) {
        String uri = WebCoursewareManager.getUriFromUrl(innerWeb.getFilepath());
        if (mWithSharp) {
            uri += "#stamp=0";
        }
        logTK("start load photo : photo3.0 uri = " + uri);
        mIsShow = true;
        // Computed again instead of reusing uri, because uri may already end in "#stamp=0" and
        // would then never match a download's URI.
        mExpectShowUri = WebCoursewareManager.getUriFromUrl(innerWeb.getFilepath());
        mRefreshView.setVisibility(View.GONE);
        // The web view must have been created with an Activity context, since its context is cast
        // to Activity here and in onInnerwebDownloaded.
        ProgressHUD.dismiss((Activity) mWebview.getContext());
        mWebview.setVisibility(View.VISIBLE);
        mWebview.reset();
        mWebview.loadUrl(uri);
    }

    @Override
    public void logTK(String message) {
        if (!TextUtils.isEmpty(tkLogTag) && !TextUtils.isEmpty(message)) {
            TKLogReporter.debug(tkLogTag, message);
        }
    }

    public void onInnerwebDownloaded(final InnerWeb innerWeb) {
        final String uri = WebCoursewareManager.getUriFromUrl(
                innerWeb.getFilepath());

        logTK("photo3.0 downloaded : uri = " + uri);

        // A download whose URI differs from the expected one, or one arriving after hideWebview,
        // changes nothing on screen.
        if (mIsShow && !TextUtils.isEmpty(mExpectShowUri)
                && mExpectShowUri.equals(uri)) {
            if (WebCoursewareManager.checkExits(innerWeb)) { //下载后文件不存在情况的处理
                loadUrl(innerWeb);
            } else {
                ProgressHUD.dismiss((Activity) mWebview.getContext());
                mRefreshView.setVisibility(View.VISIBLE);
                logTK("photo3.0 downloaded but not found: uri = " + uri);
                // The listener is set again on each missing-file result, so a click always
                // re-requests the InnerWeb from the latest result.
                mRefreshView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logTK("photo3.0 download refresh: uri = " + uri);
                        if (null != mOnWebviewWhiteBoardEvent) {
                            mOnWebviewWhiteBoardEvent.onRefreshDownload(
                                    innerWeb);
                        }
                    }
                });
            }
        }
    }

    public void onPause() {
        mWebview.onPause();
    }

    public void onResume() {
        mWebview.onResume();
    }

    public void reportTime(long whiteBoardPlayTime) {
        // Skipped while the page is not shown, for example after hideWebview made the view
        // INVISIBLE.
        if (mWebview.getVisibility() != View.VISIBLE) {
            return;
        }

        // Keeps everything before the first '#' and sets a new stamp; with whiteBoardPlayTime
        // 1500, "page.html#stamp=0" becomes "page.html#stamp=1500".
        String jsStr = "location.href = location.href.split('#')[0]" +
                " +'#stamp='+" + whiteBoardPlayTime;

        mWebview.getWebBridge().executeJsOnWebView(jsStr);
    }

    /**
     * Marks the page as wanted without loading it, so the matching onInnerwebDownloaded call loads
     * it once the file is in place.
     */
    public void setExpectShowUri(InnerWeb innerWeb) {
        String uri = WebCoursewareManager.getUriFromUrl(innerWeb.getFilepath());
        mIsShow = true;
        mExpectShowUri = uri;
        logTK("set photo3.0 uri : " + uri);
    }

    @Override
    public void setTKLogTag(String tag) {
        tkLogTag = tag;
    }
}
