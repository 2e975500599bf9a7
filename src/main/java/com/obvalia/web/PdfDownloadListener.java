/*
 * Handles WebView downloads by fetching PDF links into the app's file cache and showing them in a
 * PDFView laid over the AppWebView. onDownloadStart runs the download behind a progress HUD. When
 * the task reports success, a full-size PDFView is built, loaded from the saved file and added as
 * a child of the web view, and the HUD is dismissed once the document loads; on failure the HUD is
 * dismissed at once. RendaVelWebViewClient.onPageStarted removes such a PDFView when it is the web
 * view's first child, so the overlay stays until the next page starts.
 */
package com.obvalia.web;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import webview.DownloadListenerWrapper;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.web.AppWebView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.velraria.utils.AppDirManager;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.io.File;

import security.PdfUrls;

class PdfDownloadListener implements DownloadListenerWrapper {

    private final AppWebView webView;
    private final Context mContext;

    PdfDownloadListener(Context context, AppWebView webView) {
        mContext = context;
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        if (PdfUrls.INSTANCE.isUrlPdf(url)) {
            // The name is the cache directory string, then the current time in milliseconds, then
            // .pdf, with no separator added here; for example a cache dir of /x/cache/ at time
            // 1234 gives /x/cache/1234.pdf.
            final String filePath =
                    AppDirManager.instance().fileCacheDir() + System.currentTimeMillis() + ".pdf";
            // The context is cast to Activity here and in both dismiss calls, so the listener must
            // be built with an Activity. Links not recognised as PDF are ignored and show no HUD.
            ProgressHUD.showProgressHUB((Activity) mContext);
            new HttpRequestBuilder(url)
                    .setMethod("download")
                    .setFilePath(filePath)
                    .setListener(
                            task -> {
                                if (task.m_result._succ) {
                                    PDFView pdfView = new PDFView(mContext, null);
                                    pdfView.setLayoutParams(
                                            new ViewGroup.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT));
                                    pdfView.fromUri(Uri.fromFile(new File(filePath)))
                                            .defaultPage(0)
                                            .enableAnnotationRendering(true)
                                            .scrollHandle(new DefaultScrollHandle(mContext))
                                            .spacing(10)
                                            .onLoad(
                                                    page -> {
                                                        ProgressHUD.dismiss((Activity) mContext);
                                                    })
                                            .load();
                                    webView.addView(pdfView);
                                } else {
                                    ProgressHUD.dismiss((Activity) mContext);
                                }
                            })
                    .build();
        }
    }
}
