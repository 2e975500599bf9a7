/*
 * Displays one PDF whose location comes from the bundle string. initData stores the string, and
 * registerListeners attaches the screen-record and screenshot helpers before loading the document
 * from assets or from a URI. The activity receives the viewer's page change, load and page error
 * callbacks; page changes update pageNumber and the title. onStop stops and drops both helpers and
 * calls setWindowSecure with false on each.
 */
package com.rendavel.syvetor.resource

import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.utils.ScreenRecordMonitor
import com.rendavel.base.utils.ScreenshotHelper
import com.shockwave.pdfium.PdfDocument
import app.classroom.binding.PdfViewerBinding

class PdfViewerActivity : BaseLandActivity(), OnPageChangeListener,
    OnLoadCompleteListener, OnPageErrorListener {


    private var screenshotDetector: ScreenshotHelper.ScreenshotObserver? = null

    private var recordDetector: ScreenRecordMonitor.ScreenRecordDetector? = null
    /**
     * Zero-based page used as the default page when loading; onPageChanged keeps it current.
     */
    private var pageNumber = 0
    private var pdfFileName: String? = null
    private var pdfUrl: String? = null

    private lateinit var pdfView: PDFView

    override fun getContentView(): View {
        val binding = PdfViewerBinding.inflate(layoutInflater)
        pdfView = binding.pdfView
        return binding.root
    }

    override fun initData(): Boolean {
        pdfUrl = bundle?.getString("activity_extra_params_key")
        return super.initData()
    }

    private fun displayFromAsset(assetFileName: String) {
        pdfFileName = assetFileName

        // Asset loading fits pages to both width and height, while the URI path below keeps the
        // viewer's default fit policy.
        pdfView.fromAsset(assetFileName)
            .defaultPage(pageNumber)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10)
            .onPageError(this)
            .pageFitPolicy(FitPolicy.BOTH)
            .load()
    }

    private fun displayFromUri(uri: Uri?) {
        // A null uri loads nothing and leaves pdfFileName unchanged.
        uri ?: return
        pdfFileName = getFileName(uri)
        pdfView.fromUri(uri)
            .defaultPage(pageNumber)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10)
            .onPageError(this)
            .load()
    }

    private fun getFileName(uri: Uri): String? {
        var filename: String? = null
        if (uri.scheme.equals("content")) {
            val cursor = contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    filename = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                }
            } finally {
                // Closed in finally, so the cursor is released even when the display name column
                // is missing and getColumnIndexOrThrow throws.
                cursor?.close()
            }
        }
        return filename ?: uri.lastPathSegment
    }

    override fun loadComplete(nbPages: Int) {
        val meta = pdfView.getDocumentMeta()
        printBookmarksTree(pdfView.tableOfContents, "-")
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        pageNumber = page
        // Converts to one-based: page 0 of 12 in a.pdf shows "a.pdf 1 / 12".
        title = String.format("%s %s / %s", pdfFileName, page + 1, pageCount)
    }

    override fun onPageError(page: Int, t: Throwable?) {
    }

    override fun onStop() {
        screenshotDetector?.stop()
        screenshotDetector = null
        recordDetector?.stop()
        recordDetector = null
        ScreenshotHelper.setWindowSecure(window, false)
        ScreenRecordMonitor.setWindowSecure(window, false)
        super.onStop()
    }

    private fun printBookmarksTree(tree: List<PdfDocument.Bookmark>, sep: String) {
        for (b in tree) {
            if (b.hasChildren()) {
                // Recurses only into bookmarks that have children, adding one dash per nesting
                // level.
                printBookmarksTree(b.children, "$sep-")
            }
        }
    }

    override fun registerListeners() {
        super.registerListeners()
        // Both detectors are kept in fields so onStop can stop them.
        this.recordDetector =
            ScreenRecordMonitor.attach(this, true)
        this.screenshotDetector =
            ScreenshotHelper.attach(this, true)

        // A value starting with "assets" goes to fromAsset unchanged, prefix included; anything
        // else is parsed as a URI. A null value loads nothing.
        pdfUrl?.let {
            if (it.startsWith("assets")) {
                displayFromAsset(it)
            } else {
                displayFromUri(it.toUri())
            }
        }
    }
}
