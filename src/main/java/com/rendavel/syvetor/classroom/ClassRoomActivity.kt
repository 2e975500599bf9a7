/*
 * Hosts a full-screen landscape web page for a class room and lays native views over it on a
 * FrameLayout, at positions the page sends: user video containers, platform-up live views, images,
 * an answer pad and a star animation. onCreate checks the intent extras, then runs initView,
 * showWebView, initData and registerListener in that order. initData builds the two web registers,
 * and registerListener and onWebViewCreate then wire them up. The page reaches back through the
 * callback interfaces, which find views in three maps keyed by user id. Player events are passed
 * on to the media player register, and onDestroy releases the registers, the view model and the
 * coroutine scope.
 */
package com.rendavel.syvetor.classroom

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.LongSparseArray
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.media.EmptyAnimatorListener as SimpleAnimatorListener
import callback.AnswerPadCallback
import callback.ImageCallback
import callback.UserViewCallback
import app.classroom.model.QuestionAnswer
import app.classroom.model.RectItem
import app.classroom.model.RoomUserInfo
import app.classroom.model.StreamPosition
import app.event.StarEvent
import com.rendavel.syvetor.ColorResourceIds
import app.rtc.RtcEventDispatcher
import app.rtc2.MediaPlayerManager
import app.rtc2.UserViewInstaller
import app.view.addViewAtPosition
import app.view.addViewByRightBottom
import app.view.goneView
import app.view.showView
import cn.rendavel.web.WebBridge
import cn.rendavel.webview.BaseWebView
import cn.rendavel.webview.BaseWebViewActivity
import cn.rendavel.webview.WebViewParam
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.utils.TextUtils
import com.obvalia.account.AccountImpl as AccountManager
import com.app.log.JsonMap as LogParams
import com.app.log.TKLogReporter
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.classroom.bridge.ClassRoomWebRegister
import com.rendavel.syvetor.classroom.bridge.MediaPlayerWebRegister
import com.rendavel.syvetor.classroom.dialog.ClassNetExceptionDialog
import com.rendavel.syvetor.classroom.viewmodel.ClassRoomViewModel
import com.rendavel.syvetor.classroom.widget.AnswerPadView
import com.rendavel.syvetor.classroom.widget.PlatformUpLiveView
import com.rendavel.syvetor.classroom.widget.UserVideoContainer
import com.rendavel.rtc_base.impl.MediaPlayerManagerImpl
import com.obvalia.talk.baseui.utils.ImmersionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import player.callback.PlayerListener

/**
 * The web registers call back into the activity through the interfaces it implements, so most
 * overrides below run in response to the loaded page.
 */
open class ClassRoomActivity : BaseWebViewActivity(), UserViewCallback, UserViewInstaller, AnswerPadCallback, ImageCallback, PlayerListener {
    /**
     * Set by addUserAnswerPadView and cleared only by removeAnswerPadView; the other answer pad
     * calls do nothing while it is null.
     */
    private var answerPadView: AnswerPadView? = null
    override fun getLayoutId(): Int {
        return LayoutIds.activity_class_room
    }

    /**
     * Read from the "activity_extra_params_other_key" extra, 0 when absent, then given to the
     * class room register and written onto each answer pad item.
     */
    private var classRoomId = 0L
    private var mWebViewParam: WebViewParam? = null
    override fun getWebViewParam(): WebViewParam? {
        return mWebViewParam
    }

    private var classNetExceptionDialog: ClassNetExceptionDialog? = null
    /**
     * Platform-up views are created by instPlatformUpView but only added to the container in
     * setUserViewPosition, once a TextureView arrives.
     */
    protected var mUserViews: MutableMap<Long, PlatformUpLiveView> = mutableMapOf()
    /**
     * Images from showImage, keyed by the uid of their StreamPosition; changeImageFrame and
     * closeImage look them up here.
     */
    protected var mUserImageViews: MutableMap<Long, View> = mutableMapOf()
    /**
     * Containers from installUserViews; getUserViewFrame checks this map before mUserImageViews.
     */
    protected val mUserVideoViews = LongSparseArray<UserVideoContainer>()
    private lateinit var flContainer: FrameLayout
    private var isRecordRoom: Boolean = false
    /**
     * Created in registerListener, and the same instance is shared with both web registers.
     */
    protected var mPlayerCallback: MediaPlayerManager? = null
    private lateinit var starLottieView: LottieAnimationView

    private lateinit var classRoomWebRegister: ClassRoomWebRegister
    private lateinit var mediaPlayerWebRegister: MediaPlayerWebRegister
    /**
     * The container is stored under uid before any check, so uid 0 is stored too, and a repeated
     * uid replaces the earlier entry.
     */
    private fun createUserViewByUser(uid: Long): UserVideoContainer {
        val userView = UserVideoContainer.create(this)
        mUserVideoViews.put(uid, userView)
        userView.setUserId(uid)
        return userView
    }

    /**
     * 安装用户画面
     */
    private fun installUserViews(data: JSONObject?): Int {
        val logParams = LogParams()
        if (data != null) {
            val location = data.optJSONObject("location")
            val uid = data.optLong("uid")
            if (location != null) {
                val width = location.optInt("width")
                val height = location.optInt("height")
                val left = if (location.optInt("left") == 0) {
                    location.optInt("x")
                } else {
                    location.optInt("left")
                }
                val top = if (location.optInt("top") == 0) {
                    location.optInt("y")
                } else {
                    location.optInt("top")
                }
                val userView = createUserViewByUser(uid)
                if (uid > 0) {
                    mPlayerCallback?.addVideoManager(uid, userView)
                }
                flContainer.addViewAtPosition(userView, left, top, width, height)
                logParams.set("uid", "uid " + uid)
                logParams.set("userView", "view " + userView)
            }
        }
        logParams.set("curUid", AccountManager.instance().userId)
        logParams.set("installUserViews", "installUserViews End")
        TKLogReporter.behavior("classroom", logParams)
        return 0
    }

    /**
     * Must follow initData, because it writes onto the lateinit registers built there.
     */
    private fun registerListener() {
        mPlayerCallback = MediaPlayerManagerImpl(this, this)
        classRoomWebRegister.mPlayerCallback = mPlayerCallback
        mediaPlayerWebRegister.mPlayerCallback = mPlayerCallback

        // web注册
        classRoomWebRegister.mUserViewCallback = this
        classRoomWebRegister.mAnswerPadCallBack = this
        classRoomWebRegister.mImageCallback = this
    }


    /**
     * The item's x and y are truncated to Int and passed to addViewByRightBottom as offsets.
     */
    override fun addUserAnswerPadView(answerPadItem: QuestionAnswer) {
        answerPadItem.roomId = classRoomId
        answerPadView = AnswerPadView(answerPadItem, classRoomViewModel, this)
        flContainer.addViewByRightBottom(answerPadView!!, answerPadItem.x.toInt(), answerPadItem.y.toInt())
        val logParams = LogParams()
        logParams.set("curUid", AccountManager.instance().userId)
        logParams.set("addUserAnswerPadView", "addUserAnswerPadView End")
        TKLogReporter.behavior("classroom", logParams)
    }

    /**
     * Re-placing is done by removing the view and adding it back at the new rect; nothing happens
     * if the uid has no image or the rect is null.
     */
    override fun changeImageFrame(changeImageModel: RectItem) {
        val imageView = mUserImageViews[changeImageModel.uid]
        imageView?.let {
            changeImageModel.rect?.let {
                flContainer.removeView(imageView)
                flContainer.addViewAtPosition(imageView, it.x.toInt(), it.y.toInt(), it.width.toInt(), it.height.toInt())
            }
        }
    }

    override fun closeImage(uid: Long) {
        val imageView = mUserImageViews[uid]
        imageView?.let {
            flContainer.removeView(it)
            mUserImageViews.remove(uid)
        }
    }

    /**
     * The live video is taken out of the view before the view leaves the container and the map.
     */
    override fun destroyUserView(uid: Long) {
        val userView = mUserViews[uid]
        userView?.removeLiveVideoView()
        flContainer.removeView(userView)
        mUserViews.remove(uid)
    }

    override fun endAnswerPadView() {
        answerPadView?.endAnswerPadView()
    }

    /**
     * Reports the view's x, y, width and height in pixels. If the uid has neither a video
     * container nor an image, the callback receives an empty map.
     */
    override fun getUserViewFrame(uid: Long, callBack: WebBridge.JsCallback) {
        var view: View? = mUserVideoViews.get(uid)
        if (view == null) {
            view = mUserImageViews[uid]
        }
        val logParams = LogParams()
        view?.apply {
            logParams.set("x", this.x)
            logParams.set("y", this.y)
            logParams.set("width", this.width)
            logParams.set("height", this.height)
        }
        callBack.success(logParams)
    }

    /**
     * True by default; initData reads it through isClassRoom() to decide whether class room
     * behaviour starts.
     */
    private var isClassRoom: Boolean = true

    /**
     * initView in this class assigns flContainer from the layout, so a value set before initView
     * runs is replaced.
     */
    protected fun setFlContainer(flContainer: FrameLayout) {
        this.flContainer = flContainer
    }

    protected open fun isClassRoom(): Boolean = isClassRoom

    protected open fun setClassRoom(isClassRoom: Boolean) {
        this.isClassRoom = isClassRoom
    }

    protected open fun isRecordRoom(): Boolean = isRecordRoom

    protected open fun setRecordRoom(isRecordRoom: Boolean) {
        this.isRecordRoom = isRecordRoom
    }
    protected val classRoomViewModel: ClassRoomViewModel by viewModels()
    /**
     * Runs on the main thread, and the SupervisorJob keeps one failing child from cancelling the
     * rest. It is passed to the class room register in onWebViewCreate and cancelled in onDestroy.
     */
    private val activityScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Registers for EventBus so StarEvent reaches onMessageEvent. In class room mode it also
     * starts the view model and the device usage check, and routes back presses to
     * confirmLeaveClassRoom instead of closing the activity directly.
     */
    protected open fun initData() {
        EventBus.getDefault().register(this)
        classRoomWebRegister = ClassRoomWebRegister(this, flContainer, isClassRoom())
        classRoomWebRegister.roomId = classRoomId
        mediaPlayerWebRegister = MediaPlayerWebRegister()
        //初始化web页面自行安装用户视频画面
        mediaPlayerWebRegister.mInitUserViewCallback = this
        mediaPlayerWebRegister.mUserViewCallback = this
        classRoomWebRegister.mediaPlayerWebRegister = mediaPlayerWebRegister
        if (isClassRoom()) {
            classRoomViewModel.onActivityCreate()
            classRoomViewModel.startCheckDeviceUsage()
            onBackPressedDispatcher.addCallback {
                classRoomWebRegister.confirmLeaveClassRoom(classRoomViewModel, false)
            }
        }
    }

    protected open fun initView() {
        flContainer = findViewById<FrameLayout>(ViewIds.fl_container)
        starLottieView = findViewById<LottieAnimationView>(ViewIds.lav_get_star)
    }

    /**
     * A view is built only when none exists for the uid, so repeated calls keep the first view and
     * its name. The rotate control is shown only for the signed-in account's own uid, and only
     * when the register's showCameraRotate flag is set.
     */
    override fun instPlatformUpView(roomUserInfo: RoomUserInfo) {
        val uid = roomUserInfo.uid
        val curViewIsNull = mUserViews[uid] == null
        if (mUserViews[uid] == null) {
            val userView = PlatformUpLiveView(this)
            userView.setShowRotateView(classRoomWebRegister.showCameraRotate && uid == AccountManager.instance().userId)
            userView.setUserName(roomUserInfo.nickName)
            mUserViews[uid] = userView
        }
        val logParams = LogParams()
        logParams.set("curUid", AccountManager.instance().userId)
        logParams.set("instPlatformUpView", "mUserViews[uid] == null " + curViewIsNull)
        TKLogReporter.behavior("classroom", logParams)
    }

    /**
     * Returns -1 for null info; otherwise the result of installUserViews, which is 0.
     */
    override fun installUserView(info: JSONObject?): Int {
        return info?.let {
            installUserViews(it)
        } ?: -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity finishes early when the extra is missing or not a WebViewParam, or when its
        // url is empty. In that case the lateinit fields stay unset, which is why onPause checks
        // starLottieView and onDestroy wraps its releases.
        if (intent.getSerializableExtra(WEBVIEW_PARAM) !is WebViewParam) {
            finish()
            return
        }
        classRoomId = intent.getLongExtra("activity_extra_params_other_key", 0)
        mWebViewParam = intent.getSerializableExtra(WEBVIEW_PARAM) as WebViewParam?
        if (TextUtils.isEmpty(mWebViewParam?.url)) {
            finish()
            return
        }
        //保持屏幕便亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        ImmersionHelper.hideNavigationBar(this)
        // initView must run first so flContainer exists for initData, and initData must run before
        // registerListener.
        initView()
        showWebView(ViewIds.vgFragment)
        initData()
        registerListener()
    }

    /**
     * runCatching absorbs the error from a register that was never initialised after an early
     * finish. Any throw inside the block skips the steps after it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mUserVideoViews.clear()
        runCatching {
            classRoomWebRegister.release()
            mediaPlayerWebRegister.release()
            classRoomViewModel.release()
            RtcEventDispatcher.release()
            EventBus.getDefault().unregister(this)
            activityScope.cancel()
        }
    }

    /**
     * Delivered on the main thread. Each event replays the overlay animation, and the listener
     * removes itself when the animation ends, so listeners do not pile up across events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StarEvent) {
        starLottieView.showView()
        starLottieView.setBackgroundColor(resources.getColor(ColorResourceIds.black_60))
        starLottieView.setAnimation("class_room_star.json")
        starLottieView.playAnimation()
        starLottieView.addAnimatorListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                starLottieView.removeAnimatorListener(this)
                starLottieView.goneView()
            }
        })
    }

    override fun onNetWorkAvailable() {
        super.onNetWorkAvailable()
        classNetExceptionDialog?.dismiss()
    }

    /**
     * A new dialog is created and shown on every loss, and the field keeps only the latest one for
     * onNetWorkAvailable to dismiss.
     */
    override fun onNetWorkLost() {
        super.onNetWorkLost()
        classNetExceptionDialog = ClassNetExceptionDialog().also { it.showSafely(this) }
    }

    override fun onPause() {
        super.onPause()
        // The check is needed because onCreate can return before initView assigns the view.
        if (::starLottieView.isInitialized) {
            starLottieView.cancelAnimation()
        }
    }

    /**
     * The three player callbacks pass events straight to the media player register created in
     * initData.
     */
    override fun onPlayerError(playerId: Long, msg: String?) {
        mediaPlayerWebRegister.onPlayerError(playerId, msg)
    }

    override fun onPositionChanged(playerId: Long, position: Int) {
        mediaPlayerWebRegister.onPositionChanged(playerId, position)
    }

    override fun onStateChanged(playerId: Long, state: Int) {
        mediaPlayerWebRegister.onStateChanged(playerId, state)
    }

    override fun onWebViewCreate(baseWebView: BaseWebView?) {
        super.onWebViewCreate(baseWebView)
        // The register gets the activity scope, the view model, the pad flag and the record-room
        // flag when the web view is created.
        classRoomWebRegister.registerWebBridge(activityScope, baseWebView, classRoomViewModel, isPad, isRecordRoom())
        mediaPlayerWebRegister.registerWebBridge(baseWebView);
    }

    override fun removeAnswerPadView() {
        if (answerPadView != null) {
            flContainer.removeView(answerPadView)
            answerPadView = null
        }
    }

    override fun resetAnswerPadView() {
        answerPadView?.resetAnswerPadView()
    }

    /**
     * Forces landscape, matching the landscape flag set in openLandWebView.
     */
    override fun setDefaultOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Does nothing in this class; because it is an override, a subclass may override it again.
     */
    override fun setShowInfoView(uid: Long, isVisible: Boolean) {
    }

    override fun setShowPostView(uid: Long, isVisible: Boolean) {
    }

    /**
     * Only video containers are toggled; the log is sent even when the uid has no container.
     */
    override fun setShowUserView(uid: Long, show: Boolean) {
        val userView = mUserVideoViews.get(uid)
        userView?.let {
            it.setVideoViewVisible(show)
        }
        val logParams = LogParams()
        logParams.set("curUid", AccountManager.instance().userId)
        logParams.set("uid", "uid " + uid)
        logParams.set("show", "show " + show)
        logParams.set("userView", "userView " + userView)
        logParams.set("setShowUserView", "setShowUserView End")
        TKLogReporter.behavior("classroom", logParams)
    }

    override fun setShowVideoView(uid: Long, isVisible: Boolean) {
    }

    /**
     * Uses the same left/top fallback as installUserViews, but moves an existing container by
     * rewriting its margins and size rather than adding a view. With no "location" it returns
     * before logging. Only containers in mUserVideoViews are moved.
     */
    override fun setUserViewFrame(uid: Long, data: JSONObject?) {
        var userView: View? = mUserVideoViews.get(uid)
        data?.let {
            val location = data.optJSONObject("location") ?: return
            val width = location.optInt("width")
            val height = location.optInt("height")
            val left = if (location.optInt("left") == 0) {
                location.optInt("x")
            } else {
                location.optInt("left")
            }
            val top = if (location.optInt("top") == 0) {
                location.optInt("y")
            } else {
                location.optInt("top")
            }
            userView?.apply {
                // The cast assumes the container's layout params are margin-based, as set when it
                // was added to the container.
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = left
                layoutParams.topMargin = top
                layoutParams.width = width
                layoutParams.height = height
                this.layoutParams = layoutParams
            }
        }
        val logParams = LogParams()
        logParams.set("curUid", AccountManager.instance().userId)
        logParams.set("uid", "uid " + uid)
        logParams.set("userView", "userView " + userView)
        logParams.set("setUserViewFrame", "setUserViewFrame End")
        TKLogReporter.behavior("classroom", logParams)
    }

    /**
     * Does nothing visible unless instPlatformUpView has already created a view for the uid; the
     * texture is attached before the view is placed.
     */
    override fun setUserViewPosition(uid: Long, textureView: TextureView, x: Float, y: Float, width: Float, height: Float) {
        val userView = mUserViews[uid]
        val curViewIsNull = userView == null
        userView?.apply {
            this.addLiveVideoView(textureView)
            flContainer.addViewAtPosition(this, x.toInt(), y.toInt(), width.toInt(), height.toInt())
        }
        val logParams = LogParams()
        logParams.set("curUid", AccountManager.instance().userId)
        logParams.set("setUserViewPosition", "userView != null " + curViewIsNull)
        TKLogReporter.behavior("classroom", logParams)
    }

    /**
     * Each call builds a new ImageView, loads the url into it and stores it under the uid. A null
     * rect means no view is created.
     */
    override fun showImage(imageModel: StreamPosition) {
        imageModel.rect?.let {
            val imageView = ImageView(this)
            ImageLoader2.loadImg(this, imageModel.url, imageView)
            flContainer.addViewAtPosition(imageView, it.x.toInt(), it.y.toInt(), it.width.toInt(), it.height.toInt())
            mUserImageViews[imageModel.uid] = imageView
        }
    }

    override fun updateAnswerPadInfo(answerPadItem: QuestionAnswer) {
        answerPadView?.updateAnswerPadInfo(answerPadItem)
    }


    companion object {

        /**
         * Intent extra key written by openLandWebView and read in onCreate.
         */
        val WEBVIEW_PARAM = "ext_webview_param"

        //要现实的web url
        fun openLandWebView(activity: Activity?, url: String?, otherKey: Long) {
            val intent = Intent(activity, ClassRoomActivity::class.java)
            val param = WebViewParam()
            param.setUrl(url)
            param.setNeedSetOrigin(false)
            param.setbMarkInpalfish(true)
            param.setbIsOffline(false)
            param.setbIsOrientationLandspace(true)
            intent.putExtra(WEBVIEW_PARAM, param)
            intent.putExtra("activity_extra_params_other_key", otherKey)
            activity?.startActivity(intent)
        }
    }
}
