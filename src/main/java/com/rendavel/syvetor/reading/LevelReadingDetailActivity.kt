/*
 * A reading detail screen for one book. It reads the book id from the bundle, requests the
 * extended reading detail and hides the star background. Each of its four bottom buttons asks
 * WebManager for a page about the book and task, opens the URL it returns in a landscape
 * RoomWebActivity and logs a click.
 */
package com.rendavel.syvetor.reading

import app.view.goneView
import app.view.setSafeOnClickListener
import com.rendavel.syvetor.web.RoomWebActivity
import com.rendavel.syvetor.web.helper.WebManager
import app.tracking.ClassAnalytics

class LevelReadingDetailActivity : ReadingDetailActivity() {

    private var bookId = 0L

    override fun doGetData() {
        // When the bundle is missing, the id falls back to 0, and that 0 is still sent with the
        // request.
        bookId = bundle?.getLong("activity_extra_params_key") ?: 0
        viewModel.getExtendReadingDetail(bookId)
    }

    override fun initViews() {
        super.initViews()
        vStarBg.goneView()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so it counts returns to this screen as well as its first
        // opening.
        ClassAnalytics.showOriginReadingDetail()
    }

    override fun registerBottomViewClick() {

        // All four listeners follow the same pattern and differ only in the WebManager method; the
        // URL arrives in the callback, so the screen opens only if WebManager calls it.
        clExplain.setSafeOnClickListener {
            WebManager.openBookExplain(this, bookId, taskId) { url ->
                RoomWebActivity.openLandWebView(this, url)
            }
            ClassAnalytics.clickOriginReadingDetail()
        }

        clListen.setSafeOnClickListener {
            WebManager.openBookListen(this, bookId, taskId) { url ->
                RoomWebActivity.openLandWebView(this, url)
            }
            ClassAnalytics.clickOriginReadingDetail()
        }
        clRecord.setSafeOnClickListener {
            WebManager.openBookRecord(this, bookId, taskId) { url ->
                RoomWebActivity.openLandWebView(this, url)
            }
            ClassAnalytics.clickOriginReadingDetail()
        }
        clPractice.setSafeOnClickListener {
            WebManager.openBookPractice(this, bookId, taskId) { url ->
                RoomWebActivity.openLandWebView(this, url)
            }
            ClassAnalytics.clickOriginReadingDetail()
        }
    }
}
