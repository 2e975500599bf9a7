package com.rendavel.syvetor.web

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.addCallback
import app.event.SceneEvent
import app.view.goneView
import app.view.setSafeOnClickListener
import app.view.showView
import cn.rendavel.webview.BaseWebView
import cn.rendavel.webview.WebViewParam
import com.airbnb.lottie.LottieAnimationView
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.classroom.ClassRoomActivity
import com.rendavel.syvetor.classroom.bridge.ClassRoomWebBridge
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *WebView 基础页面，三类WebView界面都使用该Acitivity进行展示，
 *
 * 业务差异性，放到具体的业务WebActivity中处理
 *
 * 横屏WebView页，请使用{@link RoomWebActivity}的companion
 * 竖屏WebView页，请使用{@link RoomPortraitWebActivity}的companion
 * 横屏适配竖屏的pad版WebView页{@link RoomAdapterPadPortraitWebActivity}的companion
 *
 */
open class RoomWebActivity : ClassRoomActivity() {

    /**
     * These override the classroom's flags and start false.
     */
    override var isClassRoom = false
    override var isRecordRoom = false

    private lateinit var roomWebViewRegister: ClassRoomWebBridge

    private lateinit var starLottieViewContainer: View
    private lateinit var starLottieView: LottieAnimationView
    private lateinit var animDesc: TextView
    private lateinit var closeAnim: View

    override fun getLayoutId(): Int {
        return LayoutIds.activity_class_room_web
    }

    override fun initData() {
        super.initData()
        // Lateinit: onWebViewCreate and onActivityResult read the bridge, so it must be set here
        // before either of them runs.
        roomWebViewRegister = ClassRoomWebBridge(classRoomViewModel)
        // Registered disabled with an empty body, so back presses pass through unchanged unless
        // something enables this callback.
        this.onBackPressedDispatcher.addCallback(this, false) {}
    }

    override fun initView() {
        flContainer = findViewById<FrameLayout>(ViewIds.fl_container)
        starLottieViewContainer = findViewById(ViewIds.anim_layout)
        starLottieView = findViewById(ViewIds.lav_anim)
        animDesc = findViewById(ViewIds.tv_name_desc)
        closeAnim = findViewById(ViewIds.iv_close_anim)
    }

    override fun onWebViewCreate(baseWebView: BaseWebView?) {
        super.onWebViewCreate(baseWebView)
        roomWebViewRegister.registerWebBridge(baseWebView)
    }

    /**
     * Runs on the main thread because it touches views. A star count of zero or less shows
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(sceneEvent: SceneEvent) {
        // 获得星星的显示
        if (sceneEvent.starCount > 0) {
            starLottieViewContainer.showView()
            starLottieView.setAnimation("star.json")
            starLottieView.playAnimation()
            // For example, a star count of 3 reads "获得星星+3".
            animDesc.text = "获得星星+${sceneEvent.starCount}"
            // This is set again on every event and replaces the previous listener. Closing only
            // hides the container and does not cancel the animation.
            closeAnim.setSafeOnClickListener {
                // 关闭动画layout的点击事件
                starLottieViewContainer.goneView()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // onPause can run before initView has assigned the view, and reading an unassigned
        // lateinit would throw.
        if (::starLottieView.isInitialized) {
            starLottieView.cancelAnimation()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // The dialog is dismissed on any photo result, but the view model handles it only when the
        // bridge holds a callback.
        if (requestCode == roomWebViewRegister.REQUEST_TAKE_PHOTO_CODE) {
            roomWebViewRegister.dialog?.dismiss()
            if (roomWebViewRegister.photoCallback != null) {
                classRoomViewModel.handleTakePhotoCallback(
                    this@RoomWebActivity,
                    roomWebViewRegister
                )
            }
        }
    }

    /**
     * 横屏WebView页
     *
     */
    companion object {

        /**
         * The subclasses use this key too, so the same extra name is read in every web page.
         */
        val WEBVIEW_PARAM = "ext_webview_param"

        private fun open(cxt: Activity?, intent: WebViewParam?, requestCode: Int) {
            if (cxt == null) {
                return
            }
            val webViewIntent = Intent(cxt, RoomWebActivity::class.java)
            webViewIntent.putExtra(WEBVIEW_PARAM, intent)
            // A negative requestCode, such as -1 from the single-argument openers, starts the page
            // without expecting a result.
            if (requestCode >= 0) {
                cxt.startActivityForResult(webViewIntent, requestCode)
            } else {
                cxt.startActivity(webViewIntent)
            }
        }

        fun openLandWebView(cxt: Activity?, url: String?) {
            val intent = Intent(cxt, RoomWebActivity::class.java)
            val param = WebViewParam()
            param.url = url
            param.isNeedSetOrigin = false
            param.setbMarkInpalfish(true)
            param.setbIsOffline(false)
            param.setbIsOrientationLandspace(true)
            intent.putExtra(WEBVIEW_PARAM, param)
            open(cxt, param, -1)
        }

        fun openLandWebView(cxt: Activity?, url: String?, requestCode: Int) {
            val intent = Intent(cxt, RoomWebActivity::class.java)
            val param = WebViewParam()
            param.url = url
            param.isNeedSetOrigin = false
            param.setbMarkInpalfish(true)
            param.setbIsOffline(false)
            param.setbIsOrientationLandspace(true)
            intent.putExtra(WEBVIEW_PARAM, param)
            open(cxt, param, requestCode)
        }

        fun openScaleLandWebView(cxt: Activity?, url: String?) {
            val intent = Intent(cxt, RoomWebActivity::class.java)
            val param = WebViewParam()
            param.url = url
            param.isNeedSetOrigin = false
            param.setbMarkInpalfish(true)
            param.setbIsOffline(false)
            // Only this opener sets needScale. It otherwise matches openLandWebView.
            param.isNeedScale = true
            param.setbIsOrientationLandspace(true)
            intent.putExtra(WEBVIEW_PARAM, param)
            open(cxt, param, -1)
        }

        fun openPortraitWebView(cxt: Activity?, url: String?) {
            val intent = Intent(cxt, RoomWebActivity::class.java)
            val param = WebViewParam()
            param.url = url
            param.isNeedSetOrigin = false
            param.setbMarkInpalfish(true)
            param.setbIsOffline(false)
            // This is the only opener here that clears the landscape flag.
            param.setbIsOrientationLandspace(false)
            intent.putExtra(WEBVIEW_PARAM, param)
            open(cxt, param, -1)
        }
    }
}
