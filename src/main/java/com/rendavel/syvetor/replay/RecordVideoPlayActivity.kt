/*
 * Opens a landscape web-view classroom screen and, on each resume, shields the screen edges from
 * system gestures. Static helpers build a WebViewParam marked landscape and not offline, then
 * launch the activity either plainly or for a result. onResume sets gesture exclusion rects on
 * Android 10 and later, then adds invisible touch-consuming views on one manufacturer's devices.
 * The recordRoom flag answers isRecordRoom and defaults to true.
 */
package com.rendavel.syvetor.replay

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import cn.rendavel.webview.WebViewParam
import com.rendavel.syvetor.classroom.ClassRoomActivity

class RecordVideoPlayActivity : ClassRoomActivity() {

    companion object {
        val WEBVIEW_PARAM = "ext_webview_param"

        /**
         * A null activity is ignored. A negative requestCode launches without a result; zero or
         * above goes through startActivityForResult.
         */
        private fun open(activity: Activity?, param: WebViewParam, requestCode: Int) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, RecordVideoPlayActivity::class.java)
            intent.putExtra(WEBVIEW_PARAM, param)
            // 如果不需要result
            if (requestCode < 0) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Always calls startActivity and never asks for a result.
         */
        fun openLandWebView(activity: Activity?, sUrl: String?) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, RecordVideoPlayActivity::class.java)
            val param = WebViewParam()
            param.url = sUrl
            param.isNeedSetOrigin = false
            param.setbMarkInpalfish(true)
            param.setbIsOffline(false)
            param.setbIsOrientationLandspace(true)
            intent.putExtra(WEBVIEW_PARAM, param)
            activity?.startActivity(intent)
        }

        /**
         * Builds the same param as the overload above and delegates to open, so a requestCode of
         * -1 behaves like the overload without a request code.
         */
        fun openLandWebView(activity: Activity?, sUrl: String?, requestCode: Int) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, RecordVideoPlayActivity::class.java)
            val param = WebViewParam()
            param.url = sUrl
            param.isNeedSetOrigin = false
            param.setbMarkInpalfish(true)
            param.setbIsOffline(false)
            param.setbIsOrientationLandspace(true)
            intent.putExtra(WEBVIEW_PARAM, param)
            open(activity, param, requestCode)
        }
    }

    private var recordRoom = true

    /**
     * 针对华为：在系统/浏览器侧边与底部添加“边缘消费层”以阻止误触发调整
     */
    private fun applyHuaweiEdgeGuards() {
        // MANUFACTURER is lowercased so the match ignores case. A null value becomes an empty
        // string, which does not match, so no guards are added.
        val manufacturer = android.os.Build.MANUFACTURER?.lowercase() ?: ""
        if (!manufacturer.contains("huawei")) return
        val root = findViewById<android.view.ViewGroup>(android.R.id.content) ?: return
        val density = resources.displayMetrics.density
        // Example: density 3.0 gives a 72px strip.
        val edgePx = (24 * density).toInt() // 24dp 容忍区域

        // Adds one transparent clickable view pinned to an edge by gravity. Because of the tag
        // lookup, repeated calls from later layout passes do not add a second guard with the same
        // tag.
        fun ensureGuard(tag: String, width: Int, height: Int, gravity: Int) {
            if (root.findViewWithTag<View>(tag) != null) return
            val guard = View(this).apply {
                this.tag = tag
                isClickable = true
                isFocusable = false
                alpha = 0f
                // Returning true consumes every touch in the strip, so the views underneath never
                // receive it.
                setOnTouchListener { _, _ -> true } // 拦截
            }
            val lp = ViewGroup.MarginLayoutParams(width, height)
            ViewGroup.LayoutParams(lp)
            // Gravity only takes effect if the content root lays its children out as a
            // FrameLayout.
            val frameParams = android.widget.FrameLayout.LayoutParams(width, height).apply {
                this.gravity = gravity
            }
            root.addView(guard, frameParams)
        }

        // 延迟到布局完成后再添加
        root.viewTreeObserver.addOnGlobalLayoutListener {
            ensureGuard("edge_guard_left", edgePx, ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.START)
            ensureGuard("edge_guard_right", edgePx, ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.END)
            ensureGuard("edge_guard_bottom", ViewGroup.LayoutParams.MATCH_PARENT, edgePx, android.view.Gravity.BOTTOM)
        }
    }

    /**
     * 针对 Android 10+ 设备开启系统手势区域排除，降低华为等设备侧边手势误唤出系统 UI 的概率。
     * 仅排除当前页面的左右与底部手势区，避免影响其他页面。
     */
    private fun applySystemGestureExclusion() {
        // systemGestureExclusionRects exists only from API 29 (Q), so older devices return here.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) return
        val root = findViewById<View>(android.R.id.content) ?: return
        fun updateExclusion() {
            val width = root.width
            val height = root.height
            // Before the first layout the size is 0, so nothing is set until a later call.
            if (width <= 0 || height <= 0) return
            // Example: density 2.0 gives 400px. On a root 1080 wide, the left rect spans 0..400
            // and the right rect spans 680..1080.
            val gestureInset = (resources.displayMetrics.density * 200).toInt() // 200dp
            // coerceAtMost and coerceAtLeast keep every rect inside the view when the view is
            // smaller than the inset.
            val leftRect = Rect(0, 0, gestureInset.coerceAtMost(width), height)
            val rightRect = Rect((width - gestureInset).coerceAtLeast(0), 0, width, height)
            val bottomRect = Rect(0, (height - gestureInset).coerceAtLeast(0), width, height)
            root.systemGestureExclusionRects = listOf(leftRect, rightRect, bottomRect)
        }
        // The post sets the rects once after the current layout. The layout-change listener sets
        // them again on every later layout pass, such as a resize or a rotation.
        root.post { updateExclusion() }
        root.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> updateExclusion() }
    }

    /**
     * Returns the flag last passed to setRecordRoom, which is true until changed.
     */
    override fun isRecordRoom(): Boolean {
        return recordRoom
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the inherited mUserVideoViews after the superclass teardown has run.
        mUserVideoViews.clear()
    }

    override fun setRecordRoom(isRecordRoom: Boolean) {
        recordRoom = isRecordRoom
    }

    override fun onResume() {
        super.onResume()
        // Both steps look up the content view, which is already attached by the time onResume
        // runs.
        applySystemGestureExclusion()
        applyHuaweiEdgeGuards()
    }


}
