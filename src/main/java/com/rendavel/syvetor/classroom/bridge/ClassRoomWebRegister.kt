/*
 * Bridges a web classroom page to native Android views, real-time audio and video, dialogs and
 * local storage by registering named handlers on a BaseWebView under the "classroom", "kvStore"
 * and "navigator" namespaces. Each handler reads its JSON parameters, acts on native objects and
 * replies through the JsCallback it received. The handlers share state kept in this class.
 * joinRoom creates the RTC manager that the audio handlers later use. initTeacherView and
 * initStudentViewList fill in the teacher fields, the student list and the id set, and later
 * frame, answer-panel and audio handlers look up users there. registerWebBridge must run first
 * because it stores the view model the view builders need, and release or the leave dialog tears
 * the RTC engine and player resources down.
 */
package com.rendavel.syvetor.classroom.bridge

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.classroom.model.BaseRectItem
import app.classroom.model.LayoutState
import app.classroom.model.QuestionAnswer
import app.classroom.model.RectItem
import app.classroom.model.RoomUserInfo
import app.classroom.model.StarState
import app.classroom.model.StreamPosition
import app.classroom.model.StudentListInfo
import app.rtc2.MediaPlayerManager
import app.rtc2.RtcEngineController
import app.view.addViewAtPosition
import renderer.TextureRenderer
import cn.rendavel.util.AppContextHolder
import cn.rendavel.web.WebBridge
import cn.rendavel.webview.BaseWebView
import cn.rendavel.webview.WebResourceManager
import cn.rendavel.webview.WebViewParam
import com.alvevel.business.util.onlineconfig.OnlineConfigManager
import com.google.gson.Gson
import com.obvalia.account.AccountImpl as AccountManager
import com.app.log.JsonMap as LogParams
import com.app.log.TKLogReporter
import com.weldalor.utils.AccountHelper
import com.velraria.utils.DeviceUtils
import com.rendavel.base.utils.PreferencesUtils
import com.rendavel.base.web.WideScreenPlatformCallback
import com.rendavel.base.widget.CircleView
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.classroom.dialog.AbnormalDialog
import com.rendavel.syvetor.classroom.dialog.ClassRoomHelpDialog
import com.rendavel.syvetor.classroom.dialog.ClassroomAlertDialog
import com.rendavel.syvetor.classroom.dialog.ClassroomWarningDialog
import com.rendavel.syvetor.classroom.dialog.ConfirmLeaveRoomDialog
import com.rendavel.syvetor.classroom.helper.ClassroomAudioHelper
import com.rendavel.syvetor.classroom.model.ExceptionDialogModel
import com.rendavel.syvetor.classroom.viewmodel.ClassRoomViewModel
import com.rendavel.syvetor.classroom.widget.StudentItemView
import com.rendavel.syvetor.classroom.widget.StudentListView
import com.rendavel.syvetor.classroom.widget.TeacherVideoView
import com.rendavel.rtc_agro.agromanage.AgroRtcManger
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import callback.AnswerPadCallback
import callback.ImageCallback
import callback.UserViewCallback
import java.io.File
import kotlin.math.abs

/**
 * The activity is the host for dialogs, popups and finish() calls, and flContainer is the parent
 * that the teacher and student views are placed into and that the color popup is anchored to.
 * isClassRoom decides whether the navigator close handler is registered.
 */
class ClassRoomWebRegister(
    private val activity: FragmentActivity,
    private val flContainer: FrameLayout,
    private val isClassRoom: Boolean,
) {

    init {
        // Runs once for each construction and sets the platform callback on WebViewParam before
        // any bridge handler is registered.
        WebViewParam.setIPlatformCallback(WideScreenPlatformCallback())
    }

    /**
     * Used as the event name for almost every behavior log report here, including those sent from
     * ResourceDownloadCallback.
     */
    private val tag = "ClassRoomWebRegister"
    /**
     * Assigned in registerWebBridge. initStudentView reads it, which is only reached from a
     * handler registered in that same method, so it is always set by then.
     */
    private lateinit var classRoomViewModel: ClassRoomViewModel
    /**
     * Copied from registerWebBridge and returned to the page by getDeviceSubType as 2 for a pad
     * and 1 otherwise.
     */
    private var isPad = false

    /**
     * Stays null until initTeacherView arrives with a location. The joinRoom, setUserVideoFrame
     * and resetUserVideoFrame handlers all use null-safe calls on it.
     */
    private var teacherLiveView: TeacherVideoView? = null
    /**
     * Zero until initTeacherView runs. The frame handlers compare an incoming uid against this
     * value to pick the teacher branch, and showAnswerPanel stamps it onto each question.
     */
    private var teacherId: Long = 0L
    var roomId: Long = 0L               // 房间id，上课前需要赋值
    /**
     * Set by initStudentView before the view is added. joinRoom registers the RTC manager with it
     * only if it already exists at that moment.
     */
    private var studentsLiveView: com.rendavel.syvetor.classroom.widget.StudentListView? = null

    // rtc sdk
    var rtcManger: RtcEngineController? = null

    /**
     * Attached to the current user's own RoomUserInfo during initStudentViewList, so joinRoom must
     * come first for that entry to carry it. release sets it back to null.
     */
    private var studentJoinHomeCallback: WebBridge.JsCallback? = null //课程首页返回房间信息回调
    /**
     * Must be decided before initStudentView, because its value is copied into the student list
     * view when the view is created.
     */
    var showCameraRotate = false
    private var curUserId = 0L;
    private var scriptVersion = ""

    /**
     * Holds only the most recently shown abnormal dialog. closeAbnormalDialog dismisses that one
     * and no earlier instance.
     */
    private var classroomAbnormalDialog: AbnormalDialog? = null

    /**
     * 是否开启校验机制
     */
    private var checkify = false

    /**
     * Overwritten by joinRoom from the page's "vendor" value and copied onto every student's
     * RoomUserInfo when the list is built.
     */
    private var vendor = 2 //云厂商
    /**
     * The teacher fields are filled by initTeacherView. Both the teacher video view and the
     * teacher branch of setUserVideoFrame build a RoomUserInfo from them.
     */
    private var teacherStreamId: String? = "" //老师流Id
    private var teacherNickName = "" //老师昵称
    private var teacherAvatar: String? = "" //老师头像
    /**
     * Rebuilt on every initStudentViewList call, with the current user inserted at index 0 and
     * everyone else in arrival order. setCloseAudio, setUserVideoFrame and resetUserVideoFrame
     * search it by uid.
     */
    private val studentDataList: MutableList<RoomUserInfo> = mutableListOf() //学生列表数据
    /**
     * Unlike studentDataList, this set is never cleared. Ids from earlier initTeacherView and
     * initStudentViewList calls accumulate, and the set form drops duplicates.
     */
    private val userIdSet: MutableSet<Long> = mutableSetOf() //教室所有用户id

    /**
     * Supplied by the owner. It receives the RTC manager in joinRoom, a video manager for the
     * teacher's uid, and destroyResource() in release.
     */
    var mPlayerCallback: MediaPlayerManager? = null

    /**
     * Receives userIdSet each time a teacher or student view is built.
     */
    var mediaPlayerWebRegister: MediaPlayerWebRegister? = null
    //回调接口
    var mUserViewCallback: UserViewCallback? = null

    /**
     * The answer-panel handlers forward to this when it is set and do nothing native otherwise,
     * but they still reply success.
     */
    var mAnswerPadCallBack: AnswerPadCallback? = null

    /**
     * The image handlers call it only when it and the params are both non-null.
     */
    var mImageCallback: ImageCallback? = null


    /**
     * Builds the student list view, fills it with studentDataList, binds it to the view model, and
     * places it in the container at the given position and size.
     */
    private fun initStudentView(
        flContainer: FrameLayout,
        liveId: Int,
        streamId: Int,
        width: Int,
        height: Int,
        studentListInfo: StudentListInfo,
        control: Boolean,
    ) {
        val studentsLiveView = StudentListView(flContainer.context, null, studentListInfo)
        // Stored before the view is added so that a later joinRoom can register the RTC manager
        // with it.
        this.studentsLiveView = studentsLiveView
        studentsLiveView.showCameraRotate = showCameraRotate//是否显示翻转按钮
        studentsLiveView.roomId = roomId
        studentsLiveView.mPlayerCallback = mPlayerCallback
        // The control flag from registerWebBridge is passed through here together with the list,
        // which already has the current user first.
        studentsLiveView.setDataList(studentDataList, control)
        studentsLiveView.bindViewModel(classRoomViewModel, activity)
        // liveId and streamId carry the left and top coordinates of the student list location and
        // are passed as the first two position arguments.
        flContainer.addViewAtPosition(studentsLiveView, liveId, streamId, width, height)

    }

    private fun initTeacherView(flContainer: FrameLayout, layout: LayoutState) {
        // apply on a null location skips the whole block, so no teacher view and no video manager
        // are created without a location.
        layout.location?.apply {
            val teacherView = TeacherVideoView(flContainer.context, null, layout)
            teacherLiveView = teacherView
            val roomUserInfo = RoomUserInfo()
            roomUserInfo.uid = teacherId
            roomUserInfo.streamID = teacherStreamId
            roomUserInfo.nickName = teacherNickName
            roomUserInfo.avatar = teacherAvatar
            // The view gets a RoomUserInfo assembled from the teacher fields that the
            // initTeacherView handler has just written.
            teacherView.setRoomUserInfo(roomUserInfo)
            // Registers the view with the media player manager under the teacher's uid.
            mPlayerCallback?.addVideoManager(roomUserInfo.uid, teacherView)
            // The float location is truncated for layout. For example, left 120.7 and width 300.9
            // become 120 and 300.
            flContainer.addViewAtPosition(
                teacherView,
                left.toInt(), top.toInt(), width.toInt(), height.toInt()
            )
        }
    }

    /**
     * 弹出颜色选择
     */
    private fun showColorPopup(
        activity: FragmentActivity,
        flContainer: FrameLayout,
        left: Int,
        top: Int,
        colorsList: List<String>,
        onColorSelected: (String) -> Unit,
    ) {
        // The popup content is a horizontal container inflated once. Each color string then adds
        // one circle item to it.
        val container = LayoutInflater.from(activity).inflate(LayoutIds.class_room_pop_up_window_color_container, null)
        val containerView = container as LinearLayout

        // Declared before the items are built so each click listener can capture it. It is
        // assigned below, and items can only be tapped after the window is shown.
        var popupWindow: PopupWindow? = null

        colorsList.forEach { colorHex ->
            val colorItem = LayoutInflater.from(activity).inflate(LayoutIds.class_room_pop_up_window_color_item, null)
            val colorView = colorItem.findViewById<CircleView>(ViewIds.cv_view)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // that would end the whole popup build.
            colorView.setCircleColor(Color.parseColor(colorHex))

            // A tap closes the popup first and then reports the chosen hex string exactly as it
            // arrived in the list.
            colorView.setOnClickListener {
                popupWindow?.dismiss()
                onColorSelected(colorHex)
            }

            containerView.addView(colorItem)
        }
        // Measuring with UNSPECIFIED specs gives the container's natural size, which is then used
        // as the PopupWindow's explicit width and height.
        containerView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val width = containerView.measuredWidth
        val height = containerView.measuredHeight
        // Passing true makes the window focusable. Together with the transparent background and
        // outside touch, a tap outside closes it.
        val window = PopupWindow(containerView, width, height, true)
        popupWindow = window
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isOutsideTouchable = true


        // The popup is placed above the point, with its right edge near x. With x 300, width 200,
        // and 48dp equal to 144px, xOffset is 300 - 200 + 144 = 244. With y 500, height 60, and
        // 8dp equal to 24px, yOffset is 500 - 60 - 24 = 416.
        val xOffset = left - width + DeviceUtils.dpToPx(48f, AppContextHolder.getContext())
        val yOffset = top - height - DeviceUtils.dpToPx(8f, AppContextHolder.getContext())

        window.showAtLocation(flContainer, Gravity.NO_GRAVITY, xOffset, yOffset)
    }


    /**
     * Shows a leave confirmation. showLeave adds an audio/video problem message, and null gives
     * the dialog's default content.
     */
    fun confirmLeaveClassRoom(classRoomViewModel: ClassRoomViewModel, showLeave: Boolean) {
        ConfirmLeaveRoomDialog().build(if (showLeave) "视音频出现问题, 请重新进入教室" else null) {
            // Teardown order on confirm: the RTC engine and player are released first, then the
            // view model, then the leave is reported with roomId, then the activity finishes, and
            // all texture renderers are released last.
            release()
            classRoomViewModel.release()
            classRoomViewModel.onUserLeaveRoom(roomId)
            activity.finish()
            TextureRenderer.releaseAll()
        }.showSafely(activity)
    }

    /**
     * 注册桥接
     */
    fun registerWebBridge(
        activityScope: CoroutineScope,
        wbaView: BaseWebView?,
        classRoomViewModel: ClassRoomViewModel,
        isPad: Boolean,
        control: Boolean,
    ) {
        // Stores isPad and the view model before any handler is registered, because handlers and
        // initStudentView read them later.
        this.isPad = isPad
        this.classRoomViewModel = classRoomViewModel
        // An RTC stats failure reported by the view model opens the leave dialog with the
        // audio/video problem message.
        classRoomViewModel.onRtcStatsCallBack = {
            confirmLeaveClassRoom(classRoomViewModel, true)
        }
        // This is a substring check of the online config string against Build.MODEL. It is true
        // when the model name appears anywhere in that string, and an empty model would match any
        // string.
        showCameraRotate =
            OnlineConfigManager.getInstance().getString("classroom_need_rotate_device").contains(Build.MODEL)
        // Replies synchronously with deviceSubType 2 on a pad and 1 otherwise.
        wbaView?.registerHandler("classroom", "getDeviceSubType") { _: LogParams?, jsCallback: WebBridge.JsCallback ->
            val params = LogParams()
            params.set("deviceSubType", if (isPad) 2 else 1)
            jsCallback.success(params)
            return@registerHandler true
        }
        // The reply is a fixed list of two entries with vendor codes 2 and 3. It does not depend
        // on what joinRoom later creates.
        wbaView?.registerHandler("classroom", "getSDKInfo") { _: LogParams?, jsCallback: WebBridge.JsCallback ->
            val sdkInfos = JSONArray()
            val agroSdk = JSONObject()
            agroSdk.put("vendor", 2)
            agroSdk.put("version", "4.5.2")
            sdkInfos.put(agroSdk)
            val vendor3Sdk = JSONObject()
            vendor3Sdk.put("vendor", 3)
            vendor3Sdk.put("version", "4.5.2")
            sdkInfos.put(vendor3Sdk)
            val params = LogParams()
            params.set("sdkInfos", sdkInfos)
            jsCallback.success(params)
            return@registerHandler true
        }

        // joinRoom stores the callback, creates and initialises the RTC manager, wires it to any
        // views that already exist, starts network state upload, and then replies. The page should
        // call it before the audio and effect handlers, which otherwise see a null rtcManger.
        wbaView?.registerHandler("classroom", "joinRoom") { params: LogParams, jsCallback: WebBridge.JsCallback ->
            val logParams = LogParams()
            logParams.set("joinRoom", "start")
            TKLogReporter.behavior(tag, logParams)
            studentJoinHomeCallback = jsCallback  //获取房间信息的回调
            // The vendor value is stored for later student entries. The manager created below is
            // an AgroRtcManger whatever this value is.
            vendor = params.getInt("vendor")
            val key = params.getString("key")

            val mAgroRtcManger = AgroRtcManger(key)
            rtcManger = mAgroRtcManger
            mPlayerCallback?.setRtcManager(mAgroRtcManger)
            // The coroutine scope is set before initRtcEngine, and initClassRoomInfo runs after it
            // with the current roomId. For that reason roomId has to be assigned before joinRoom.
            rtcManger!!.setCoroutineScope(activityScope)
            rtcManger!!.initRtcEngine(activity)
            scriptVersion = params.getString("scriptVersion")
            rtcManger!!.initClassRoomInfo(roomId)


            curUserId = params.getLong("uid")
            checkify = params.getBool("checkify")
            // Only views created before joinRoom are wired here. registerUserInterface receives
            // null when no teacher view exists yet.
            teacherLiveView?.setRtcManger(mAgroRtcManger)
            mAgroRtcManger.registerUserInterface(teacherLiveView)
            studentsLiveView?.registerUserInterface(mAgroRtcManger)
            classRoomViewModel.uploadNetWorkState(roomId)
            // A single logParams object is reused. clear() drops the "start" marker before the
            // full request JSON and account id are logged.
            jsCallback.success(null)
            logParams.clear()
            logParams.set("joinRoom", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)
            return@registerHandler true
        }
        // Finishes the activity directly, with no confirmation dialog and without calling release
        // in this handler.
        wbaView?.registerHandler("classroom", "exitRoom") { params: LogParams, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("exitRoom", "end")
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)
            activity.finish()

            return@registerHandler true
        }


        // 创建老师的视图
        wbaView?.registerHandler("classroom", "initTeacherView") { params: LogParams, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("initTeacherView", "start")
            TKLogReporter.behavior(tag, logParams)

            val gson = Gson()
            // Gson maps the raw request JSON onto LayoutState. The teacher fields are overwritten
            // on every call, even when no view will be built.
            val layoutState = gson.fromJson(params.getOriginalJson(), LayoutState::class.java)
            teacherId = layoutState.uid
            teacherStreamId = layoutState.streamID
            teacherNickName = layoutState.nickName
            teacherAvatar = layoutState.avatar
            // The teacher id is added to the set even without a location, so it counts as a room
            // user either way.
            userIdSet.add(teacherId)

            //传了位置信息才创建视图
            if (layoutState.location != null) {
                // The set is handed over before the view is built, so the media player side
                // already knows the teacher id when the view registers.
                mediaPlayerWebRegister?.userIDSet = userIdSet
                initTeacherView(flContainer, layoutState)
            }
            // Replies success whether or not a view was created.
            jsCallback.success(null)
            logParams.clear()
            logParams.set("initTeacherView", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }

        // 创建学生列表视图
        wbaView?.registerHandler("classroom", "initStudentViewList") { params: LogParams, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("initStudentViewList", "start")
            TKLogReporter.behavior(tag, logParams)
            // Clearing the list means a repeated call replaces the students. userIdSet keeps every
            // id it has ever seen.
            studentDataList.clear() //清除历史数据，学生列表

            val gson = Gson()
            // The whole request JSON is parsed into StudentListInfo, and location and list are
            // both optional.
            val studentListInfo = gson.fromJson(params.getOriginalJson(), StudentListInfo::class.java)
            val location = studentListInfo.location

            //传了位置信息才创建视图
            if (location != null) {
                // Coordinates are truncated to Int. For example, left 12.9 gives 12 and height
                // 180.5 gives 180.
                val liveId = location.left.toInt()
                val streamId = location.top
                val width = location.width.toInt()
                val height = location.height.toInt()

                val studentList = studentListInfo.list
                if (studentList != null) {
                    // The index is the student's position in the incoming list, not in
                    // studentDataList. For the incoming list [A, self, B], A gets base+1, self
                    // gets base+2 and B gets base+3, while studentDataList ends up as [self, A,
                    // B].
                    studentList.forEachIndexed { index, studentInfo ->
                        val roomUserInfo = RoomUserInfo()
                        roomUserInfo.roomId = roomId
                        roomUserInfo.uid = studentInfo.uid
                        userIdSet.add(roomUserInfo.uid, )//添加
                        roomUserInfo.agroUid = TeacherVideoView.AGRO_TEACHER_UID + index + 1 //关于声网学生Id 需要老师Id后 所以需要index+1操作
                        // A student counts as self when the uid equals the account manager's user
                        // id. Only that entry starts as present in the classroom.
                        roomUserInfo.isUserSelf = (roomUserInfo.uid == AccountManager.instance().userId)
                        roomUserInfo.isOnClassroom = roomUserInfo.isUserSelf //如果时本人默认就在教室了
                        roomUserInfo.streamID = studentInfo.streamID
                        roomUserInfo.nickName = studentInfo.nickName
                        roomUserInfo.avatar = studentInfo.avatar
                        roomUserInfo.vendor = vendor
                        // The list-level disablePublishStream flag is copied onto every student
                        // entry.
                        roomUserInfo.disablePublishStream = studentListInfo.disablePublishStream

                        // Putting self at index 0 keeps the current user first in the view. Only
                        // self receives the joinRoom callback.
                        if (roomUserInfo.isUserSelf) {
                            roomUserInfo.studentJoinHomeCallback = studentJoinHomeCallback //回调
                            studentDataList.add(0, roomUserInfo)
                        } else {
                            studentDataList.add(roomUserInfo)
                        }
                    }
                    // The updated id set is passed on before initStudentView creates and places
                    // the view.
                    mediaPlayerWebRegister?.userIDSet = userIdSet
                    initStudentView(flContainer, liveId, streamId.toInt(), width, height, studentListInfo, control)
                }
                // A reply is sent whether or not location is present; without it no view is
                // produced. With a location but a null list, success is sent without
                // creating a view.
            }
            jsCallback.success(null)
            logParams.clear()
            logParams.set("initStudentViewList", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)
            return@registerHandler true
        }

        wbaView?.registerHandler("classroom", "setStudentState") { params: LogParams, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("setStudentState", "start")
            TKLogReporter.behavior(tag, logParams)

            // Raw values are read so that each field is applied only when its type matches. A
            // missing key or another type leaves that StarState field at its default.
            val handsUpValue = params.get("handsUp")
            val showStarCountValue = params.get("showStarCount")
            val starCountValue = params.get("starCount")
            val uid = params.getLong("uid")
            val studentState = StarState()
            studentState.uid = uid
            if (handsUpValue is Boolean) {
                studentState.handsUp = handsUpValue as Boolean
            }
            if (showStarCountValue is Boolean) {
                studentState.showStarCount = showStarCountValue as Boolean
            }
            if (starCountValue is Int) {
                studentState.starCount = starCountValue as Int
            }
            // Does nothing when no student list view exists yet, but still replies success.
            studentsLiveView?.setStudentState(studentState)
            jsCallback.success(null)
            logParams.clear()
            logParams.set("setStudentState", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)
            return@registerHandler true

        }



        // Builds a dialog model from the request. The callback goes to the dialog, and this
        // handler also replies success right after showing it.
        wbaView?.registerHandler("classroom", "alertAbnormalDialog") { params, jsCallback: WebBridge.JsCallback ->
            val model = ExceptionDialogModel()
            model.title = params.getString("title")
            model.content = params.getString("content")
            model.tip = params.getString("tip")
            model.backDismiss = params.getBool("backDismiss")
            model.buttons = params.get("buttons") as List<String>
            model.countdown = params.getInt("countdown")
            // Replaces the stored reference, so closeAbnormalDialog can only reach the dialog
            // shown last.
            classroomAbnormalDialog = AbnormalDialog().setData(jsCallback, model)
            classroomAbnormalDialog?.showSafely(activity)
            jsCallback.success(LogParams())
            val logParams = LogParams()
            logParams.set("alertAbnormalDialog", params.getOriginalJson())
            TKLogReporter.behavior(tag, logParams)
            return@registerHandler true
        }
        // Dismisses the last abnormal dialog if there is one, and replies success even when none
        // exists.
        wbaView?.registerHandler("classroom", "closeAbnormalDialog") { params, jsCallback: WebBridge.JsCallback ->
            classroomAbnormalDialog?.dismiss()
            jsCallback.success(LogParams())
            return@registerHandler true
        }
        // The "contents" list becomes the model's buttons, and isManualClose and showtime are
        // passed on as they arrive.
        wbaView?.registerHandler("classroom", "warningalert") { params, jsCallback: WebBridge.JsCallback ->
            val model = ExceptionDialogModel()
            model.isManualClose = params.getBool("isManualClose")
            model.buttons = params.get("contents") as List<String>
            model.showtime = params.getInt("showtime")
            ClassroomWarningDialog().setExceptionModel(model).showSafely(activity)
            jsCallback.success(LogParams())
            return@registerHandler true
        }

        // Only type 2 opens a popup. Its reply is sent when a color is tapped, with that color
        // under "color", so closing the popup without a pick sends no reply.
        wbaView?.registerHandler("classroom", "popupWindow") { params, jsCallback: WebBridge.JsCallback ->
            val popType = params.getInt("type")
            val left = params.getFloat("x").toInt()
            val top = params.getFloat("y").toInt()
            val colorList = params.get("colors") as List<String>
            if (popType == 2) {
                showColorPopup(activity, flContainer, left, top, colorList) {
                    val logParams = LogParams()
                    logParams.set("color", it)
                    jsCallback.success(logParams)
                }
            }
            return@registerHandler true
        }

        wbaView?.registerHandler("classroom", "alertHelpDialog") { params, jsCallback: WebBridge.JsCallback ->
            return@registerHandler true
        }

        // Shows the help dialog without replying through the callback.
        wbaView?.registerHandler("classroom", "showHelpPopup") { params, jsCallback: WebBridge.JsCallback ->
            ClassRoomHelpDialog().showSafely(activity)
            return@registerHandler true
        }

        // Builds an alert from title, content, backDismiss and buttons, passes the callback to the
        // dialog, and replies success immediately.
        wbaView?.registerHandler("classroom", "alertDialog") { params, jsCallback: WebBridge.JsCallback ->

            val model = ExceptionDialogModel()
            model.title = params.getString("title")
            model.content = params.getString("content")
            model.backDismiss = params.getBool("backDismiss")
            model.buttons = params.get("buttons") as List<String>
            ClassroomAlertDialog().build(jsCallback, model).showSafely(activity)

            jsCallback.success(LogParams())
            return@registerHandler true
        }

        wbaView?.registerHandler("classroom", "setCloseAudio") { params, jsCallback: WebBridge.JsCallback ->
            if (params!=null){
                var result: Int? = null
                val closeAudio = params.getBool("closeAudio")
                val uid = params.getLong("uid")
                // Another user's audio is switched through that student's agroUid, and the
                // requested state is inverted from closeAudio. A uid with no student entry, or no
                // RTC manager, gives -1.
                if (uid!=AccountManager.instance().userId){
                    //其他人的音频
                    val userInfo = studentDataList.firstOrNull {
                        it.uid==uid
                    }
                    result=if (userInfo!=null){
                        rtcManger?.setRemoteAudioStatus(userInfo.agroUid,!closeAudio) ?: -1
                    }else{
                        -1
                    }

                }else{
                    //自己的音频
                    result=rtcManger?.setLocalAudioStatus(!closeAudio)
                }
                val logParams = LogParams()
                // The log message combines a close or open word with a local or remote word, for
                // example "关闭-本地音频" when the user closes their own audio.
                val recordTitle=if (closeAudio) "关闭" else "开启"
                val recordSub = if (uid==AccountHelper.getAccount().userId) "本地音频" else "对端音频"
                logParams.set("statusMsg","$recordTitle-$recordSub" )

                // Only a result of 0 counts as success. Any other value, including null or -1, is
                // reported as an rtc failure, with the raw result under errorCode.
                if (result==0){
                    logParams.set("result","OK" )
                    jsCallback.success(null)
                }else{
                    // The error text is chosen from two yes/no flags. For example, closeAudio true
                    // for another user gives "Fail to close remote audio."
                    val local=AccountHelper.getAccount().userId==uid
                    val msg=if (closeAudio)if (local) "Fail to close local audio." else "Fail to close remote audio."
                    else if (local) "Fail to open local audio." else "Fail to open remote audio."

                    logParams.set("result",msg )
                    val data=JSONObject()
                    data.put("errorCode",result)
                    jsCallback.failure(WebBridge.BridgeError("rtc",msg, data, -1))
                }
                TKLogReporter.behavior("client_set_close_audio",logParams)
            }else{
                jsCallback.failure(WebBridge.BridgeError("classroom","callback invalid", -1))
            }
            return@registerHandler true
        }

        // The navigator close handler exists only in classroom mode, where closing the page goes
        // through the leave confirmation instead of closing at once.
        if (isClassRoom) {
            wbaView?.registerHandler("navigator", "close") { _: LogParams?, jsCallback: WebBridge.JsCallback ->
                confirmLeaveClassRoom(classRoomViewModel, false)
                return@registerHandler true
            }
        }

        //收到播放多个音频的 JsBridge 回调
        wbaView?.registerHandler("classroom", "playEffect") { params, jsCallback: WebBridge.JsCallback ->
            if (params!=null){
                // The player id, url and loop flag are passed to ClassroomAudioHelper together
                // with the callback and the possibly null manager. This handler then replies
                // success itself.
                val url = params.getString("url")
                val id = params.getInt("playerId")
                val loop = params.getBool("repeat")

                ClassroomAudioHelper.playEffect(id,rtcManger,url,loop,jsCallback)

                jsCallback.success(null)
            }else{
                jsCallback.failure(WebBridge.BridgeError("rtc","playEffect params is null", -1))
            }

            return@registerHandler true
        }

        //收到停止播放多个音频的 JsBridge 回调
        wbaView?.registerHandler("classroom", "stopEffect") { params, jsCallback: WebBridge.JsCallback ->
            if (params!=null){
                // The reply is left to stopEffect. When rtcManger is null, no call is made.
                val id = params.getInt("playerId")
                rtcManger?.stopEffect(id,jsCallback)
            }else{
                jsCallback.failure(WebBridge.BridgeError("rtc","stopEffect params is null", -1))
            }

            return@registerHandler true
        }

        //收到停止播放全部音频的 JsBridge 回调
        wbaView?.registerHandler("classroom", "stopAllEffects") { params, jsCallback: WebBridge.JsCallback ->
            if (params!=null){

                // A null manager gives a null result, which is reported with code -1. Any other
                // non-zero result is passed through as the error code.
                val result = rtcManger?.stopAllEffect()
                if (result==0){
                    jsCallback.success(null)
                }else{
                    jsCallback.failure(WebBridge.BridgeError("rtc","stopAllEffects failure :",result ?: -1))
                }
            }else{
                jsCallback.failure(WebBridge.BridgeError("rtc","stopEffect params is null", -1))
            }

            return@registerHandler true
        }



        //通知Android开始下载资源，结果通过callback返回
        wbaView?.registerHandler("classroom", "downloadResource") { params, jsCallback: WebBridge.JsCallback ->

            val url = params.getString("url")
            // A null or empty url fails at once and is logged with status -1, and no download
            // starts.
            if (url.isNullOrEmpty()) {
                jsCallback.failure(WebBridge.BridgeError("classroom", "empty url", -1))
                val logParams = LogParams()
                logParams.set("status", -1)
                logParams.set("error", "url is empty")
                logParams.set("url", url)
                TKLogReporter.behavior(tag, logParams)
                return@registerHandler true
            }
            // The start time is kept so the callback can log the elapsed milliseconds when the
            // download ends.
            val start = System.currentTimeMillis()
            val callback = ResourceDownloadCallback(jsCallback, start)
            WebResourceManager.instance().downloadResource(url, callback)
            return@registerHandler true
        }



        //显示或隐藏用户视图
        wbaView?.registerHandler("classroom", "setShowUserView") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("setShowUserView", "start")
            TKLogReporter.behavior(tag, logParams)

            // Without a user view callback the request fails. Otherwise the uid and show flag are
            // forwarded as they are.
            if (mUserViewCallback != null) {
                val uid = params.getLong("uid")
                val showUserView = params.getBool("show")
                mUserViewCallback?.setShowUserView(uid, showUserView)
                jsCallback.success(null)
            } else {
                jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
            }

            logParams.clear()
            logParams.set("setShowUserView", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)
            return@registerHandler true
        }

        //保存数据到本地
        wbaView?.registerHandler("kvStore", "saveData") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("kvStore.saveData", "start")
            TKLogReporter.behavior(tag, logParams)

            // A blank key skips the write. Any exception is swallowed, and the handler replies
            // success either way.
            try {
                val key = params.getString("key")
                val value = params.getString("value")
                if (!TextUtils.isEmpty(key)) {
                    PreferencesUtils.putString(key, value)
                }
            } catch (ignore: Throwable) {
            }

            jsCallback.success(null)

            logParams.set("kvStore.saveData", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)
            return@registerHandler true
        }

        //从本地取数据
        wbaView?.registerHandler("kvStore", "getData") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("kvStore.getData", "start")
            TKLogReporter.behavior(tag, logParams)

            // The reply object holds a single entry keyed by the requested key. A blank key
            // returns an empty object. If an exception is thrown, no reply is sent.
            try {
                val key = params.getString("key")
                val callbackData = LogParams()
                if (!TextUtils.isEmpty(key)) {
                    val localValue = PreferencesUtils.getString(key)
                    callbackData.set(key, localValue)
                }
                jsCallback.success(callbackData)

            } catch (ignore: Throwable) {
            }

            logParams.clear()
            logParams.set("kvStore.getData", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)
            return@registerHandler true
        }


        //设置用户视频frame
        wbaView?.registerHandler("classroom", "setUserVideoFrame") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("setUserVideoFrame", "start")
            TKLogReporter.behavior(tag, logParams)

            val gson = Gson()
            // Parses uid and rect. A uid different from teacherId goes down the student path, and
            // the teacher id goes down the teacher path.
            val item = gson.fromJson(params.originalJson, BaseRectItem::class.java)
            if (mUserViewCallback != null && item != null) {
                val uid = item.uid
                val rect = item.rect
                if (uid != teacherId) {
                    var studentList: TextureView? = null
                    var itemData: StudentItemView? = null
                    val userInfo = studentDataList.firstOrNull {
                        it.uid == item.uid
                    }
                    // For a known student, instPlatformUpView runs even if the item view or its
                    // texture is missing. Positioning happens only when both exist.
                    if (userInfo != null) {
                        itemData = studentsLiveView?.uidToItemView?.get(userInfo.uid)
                        studentList = itemData?.mTextureView

                        mUserViewCallback?.instPlatformUpView(userInfo)
                    }
                    if (itemData != null && studentList != null) {
                        itemData.setUserPlatformStatus(true)
                        // Any missing rect field becomes 0. A null rect, for example, places a
                        // zero-sized view at 0, 0.
                        mUserViewCallback?.setUserViewPosition(
                            item.uid, studentList,
                            rect?.x ?: 0f, rect?.y ?: 0f,
                            rect?.width ?: 0f, rect?.height ?: 0f
                        )
                    }
                } else {
                    // The teacher's RoomUserInfo is rebuilt from the stored fields instead of
                    // being looked up in the student list.
                    val roomUserInfo = RoomUserInfo()
                    roomUserInfo.uid = teacherId
                    roomUserInfo.nickName = teacherNickName
                    roomUserInfo.avatar = teacherAvatar

                    val surfaceView = teacherLiveView?.mTextureView
                    mUserViewCallback?.instPlatformUpView(roomUserInfo)
                    // The teacher is marked as on the platform only when the teacher view and its
                    // texture both exist. Only then is the position applied.
                    if (teacherLiveView != null && surfaceView != null) {
                        teacherLiveView?.setUserPlatformStatus(true)
                        mUserViewCallback?.setUserViewPosition(
                            item.uid, surfaceView,
                            rect?.x ?: 0f, rect?.y ?: 0f,
                            rect?.width ?: 0f, rect?.height ?: 0f
                        )
                    }

                }
            }

            jsCallback.success(null)

            logParams.clear()
            logParams.set("setUserVideoFrame", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }


        //销毁用户视图
        wbaView?.registerHandler("classroom", "resetUserVideoFrame") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("resetUserVideoFrame", "start")
            TKLogReporter.behavior(tag, logParams)

            val uid = params.getLong("uid")

            // The user view is destroyed for any uid. Platform status is cleared only for a listed
            // student or the teacher. Without a callback nothing changes, but success is still
            // replied.
            if (mUserViewCallback != null) {
                mUserViewCallback?.destroyUserView(uid)
                if (uid != teacherId) {
                    val userInfo = studentDataList.firstOrNull {
                        it.uid == uid
                    }
                    userInfo?.apply {
                        val view = studentsLiveView?.uidToItemView?.get(uid)
                        view?.setUserPlatformStatus(false)
                    }

                } else {
                    teacherLiveView?.setUserPlatformStatus(false)
                }
            }
            jsCallback.success(null)

            logParams.clear()
            logParams.set("resetUserVideoFrame", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }


        wbaView?.registerHandler("classroom", "showAnswerPanel") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("showAnswerPanel", "start")
            TKLogReporter.behavior(tag, logParams)

            val gson = Gson()
            // teacherId is stamped onto the parsed question, so it is 0 if initTeacherView has not
            // run.
            val answerItem = gson.fromJson(params.originalJson, QuestionAnswer::class.java)
            answerItem.teacherId = teacherId
            mAnswerPadCallBack?.addUserAnswerPadView(answerItem)

            jsCallback.success(null)

            logParams.clear()
            logParams.set("showAnswerPanel", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }

        wbaView?.registerHandler("classroom", "updateCorrectIndex") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("updateCorrectIndex", "start")
            TKLogReporter.behavior(tag, logParams)

            val gson = Gson()
            val questionAnswer = gson.fromJson(params.originalJson, QuestionAnswer::class.java)
            // A null parse result skips the update. The handler replies success in every case.
            questionAnswer?.apply {
                if (mAnswerPadCallBack != null) {
                    mAnswerPadCallBack?.updateAnswerPadInfo(this)
                }
            }

            jsCallback.success(null)

            logParams.clear()
            logParams.set("updateCorrectIndex", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }

        wbaView?.registerHandler("classroom", "resetAnswerPanel") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("resetAnswerPanel", "start")
            TKLogReporter.behavior(tag, logParams)

            // The reset, conclude and close answer-panel handlers each forward one call to
            // mAnswerPadCallBack when it is set and always reply success.
            mAnswerPadCallBack?.resetAnswerPadView()

            jsCallback.success(null)

            logParams.clear()
            logParams.set("resetAnswerPanel", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }

        wbaView?.registerHandler("classroom", "concludeAnswerPanel") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("concludeAnswerPanel", "start")
            TKLogReporter.behavior(tag, logParams)

            mAnswerPadCallBack?.endAnswerPadView()

            jsCallback.success(null)

            logParams.clear()
            logParams.set("concludeAnswerPanel", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }

        wbaView?.registerHandler("classroom", "closeAnswerPanel") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("closeAnswerPanel", "start")
            TKLogReporter.behavior(tag, logParams)

            mAnswerPadCallBack?.removeAnswerPadView()

            jsCallback.success(null)

            logParams.clear()
            logParams.set("closeAnswerPanel", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }



        wbaView?.registerHandler("classroom", "showImage") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("showImage", "start")
            TKLogReporter.behavior(tag, logParams)

            if (mImageCallback != null && params != null) {
                val gson = Gson()
                // The whole request JSON is parsed as a StreamPosition and handed to the image
                // callback.
                val streamPositm = gson.fromJson(params.originalJson, StreamPosition::class.java)
                mImageCallback?.showImage(streamPositm)
            }
            jsCallback.success(null)

            logParams.clear()
            logParams.set("showImage", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }


        wbaView?.registerHandler("classroom", "changeImageFrame") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("changeImageFrame", "start")
            TKLogReporter.behavior(tag, logParams)

            if (mImageCallback != null && params != null) {
                val gson = Gson()
                // The request JSON is parsed as a RectItem describing the new image frame.
                val rectItem = gson.fromJson(params.originalJson, RectItem::class.java)
                mImageCallback?.changeImageFrame(rectItem)
            }
            jsCallback.success(null)

            logParams.clear()
            logParams.set("changeImageFrame", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }


        wbaView?.registerHandler("classroom", "closeImage") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("closeImage", "start")
            TKLogReporter.behavior(tag, logParams)

            if (mImageCallback != null && params != null) {
                // Closes the image for the given uid. Like the other image handlers, it replies
                // success even when nothing was forwarded.
                val uid = params.getLong("uid")
                mImageCallback?.closeImage(uid)
            }
            jsCallback.success(null)

            logParams.clear()
            logParams.set("closeImage", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }



        ///////////////////////////////////////////
        /////////伴奏音乐 BGM
        ///////////////////////////////////////////

       //收到开启音频 BGM 的 JsBridge 回调
        wbaView?.registerHandler("classroom", "startAudioMixing") { params, jsCallback: WebBridge.JsCallback ->
            val logParams = LogParams()
            logParams.set("startAudioMixing", "start")
            TKLogReporter.behavior(tag, logParams)


            if (params != null) {
                val url = params.getString("url")
                val id = params.getInt("playerId")
                // mixing defaults to true when the key is absent. The callback goes to the helper,
                // and this handler does not reply on that path.
                val local = params.getBool("mixing", true)
                val loop = params.getBool("repeat")
                ClassroomAudioHelper.startAudioMixing(id,rtcManger,url,local,loop,jsCallback)
            } else {
                jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
            }
            logParams.clear()
            logParams.set("startAudioMixing", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)
            return@registerHandler true
        }


        //在播放音频 BGM 时，调用此方法可以暂停播放音频 BGM。
        wbaView?.registerHandler("classroom", "pauseAudioMixing") { params, jsCallback: WebBridge.JsCallback ->
            val logParams = LogParams()
            logParams.set("pauseAudioMixing", "start")
            TKLogReporter.behavior(tag, logParams)

            if (params!=null){
                // A helper result of 0 means success. Any other code, or null params, replies a
                // failure.
                val code=ClassroomAudioHelper.pauseAudioMixing(rtcManger)
                if (code==0){
                    jsCallback.success(null)
                }else{
                    jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
                }
            }else{
                jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
            }

            logParams.clear()
            logParams.set("pauseAudioMixing", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }

        //调用此方法可以恢复播放暂停的音频 BGM。
        wbaView?.registerHandler("classroom", "resumeAudioMixing") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("resumeAudioMixing", "start")
            TKLogReporter.behavior(tag, logParams)

            if (params!=null){
                // Follows the same rule as pause: 0 is success and anything else is a failure.
                val code=ClassroomAudioHelper.resumeAudioMixing(rtcManger)
                if (code==0){
                    jsCallback.success(null)
                }else{
                    jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
                }
            }else{
                jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
            }

            logParams.clear()
            logParams.set("resumeAudioMixing", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }

        //停止播放音频 BGM。
        wbaView?.registerHandler("classroom", "stopAudioMixing") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("stopAudioMixing", "start")
            TKLogReporter.behavior(tag, logParams)

            if (params!=null){
                // Follows the same rule: 0 is success and anything else is a failure.
                val code=ClassroomAudioHelper.stopAudioMixing(rtcManger)
                if (code==0){
                    jsCallback.success(null)
                }else{
                    jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
                }
            }else{
                jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
            }

            logParams.clear()
            logParams.set("stopAudioMixing", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }

        //播放音频过程中，调用该方法可以调节音频 BGM 的本地播放进度
        wbaView?.registerHandler("classroom", "seekAudioMixing") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("seekAudioMixing", "start")
            TKLogReporter.behavior(tag, logParams)

            //如果当前的播放进度差不超过1秒,不设置播放进度
            if (params!=null){

                val id = params.getInt("playerId")
                // The position float is truncated, so 5800.9 becomes 5800. A missing key reads as
                // -1.
                val position = params.getFloat("position", -1F).toInt()
                val diffPosition=position- ClassroomAudioHelper.getAudioMixingPosition(rtcManger)
                // Seeks only when the target is more than 1000 ms away from the current position. With
                // current 5000 and target 5800 the difference is 800, so nothing happens and code
                // stays 0. A target of 7000 gives 2000 and seeks. A target more than 1000 ms
                // earlier than the current position seeks as well.
                val code=if (abs(diffPosition)>1000){
                    ClassroomAudioHelper.seekAudioMixing(rtcManger,position)
                }else 0

                if (code==0){
                    jsCallback.success(null)
                }else{
                    jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
                }
            }else{
                jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
            }
            logParams.clear()
            logParams.set("seekAudioMixing", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }

        //在本地调整音频 BGM 的播放音量大小。
        wbaView?.registerHandler("classroom", "setAudioMixingVolume") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("setAudioMixingVolume", "start")
            TKLogReporter.behavior(tag, logParams)

            if (params!=null){

                // A missing volume gives 100, and any negative value is also replaced by 100. For
                // example, -5 becomes 100, while 150 is passed on unchanged.
                var volume = params.getInt("volume", 100)
                if (volume<0)volume=100
                val code=ClassroomAudioHelper.setAudioMixingVolume(rtcManger,volume)
                if (code==0){
                    jsCallback.success(null)
                }else{
                    jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
                }
            }else{
                jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
            }
            logParams.clear()
            logParams.set("setAudioMixingVolume", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }

        //查询当前音频 BGM 的进度
        wbaView?.registerHandler("classroom", "getAudioMixingPosition") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("getAudioMixingPosition", "start")
            TKLogReporter.behavior(tag, logParams)

            if (params!=null){
                // Any value of 0 or more is returned as "position". A negative value from the
                // helper is reported as a failure.
                val code=ClassroomAudioHelper.getAudioMixingPosition(rtcManger)
                if (code>=0){
                    val positionData = LogParams()
                    positionData.set("position", code)
                    jsCallback.success(positionData)
                }else{
                    jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
                }
            }else{
                jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
            }
            logParams.clear()
            logParams.set("getAudioMixingPosition", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }



        //当前网页出现异常时，弹出提示
        wbaView?.registerHandler("classroom", "closePageOnError") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("closePageOnError", "start")
            TKLogReporter.behavior(tag, logParams)

            // Shows a warning dialog with msg as its title and a single "确定" button, then replies
            // success. The handler does not finish the activity itself.
            val msg = params.getString("msg")
            val model = ExceptionDialogModel()
            model.title = msg
            model.buttons = mutableListOf("确定")
            val warningDialog = ClassroomWarningDialog()
            warningDialog.setExceptionModel(model)
            warningDialog.showSafely(activity)

            jsCallback.success(null)

            logParams.clear()
            logParams.set("closePageOnError", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }


        //获取视频view 在屏幕中布局
        wbaView?.registerHandler("classroom", "getUserViewFrame") { params, jsCallback: WebBridge.JsCallback ->

            val logParams = LogParams()
            logParams.set("getUserViewFrame", "start")
            TKLogReporter.behavior(tag, logParams)

            // Both the callback and the params must be present. The reply is then left to
            // getUserViewFrame together with the uid.
            if (mUserViewCallback != null && params != null) {
                val uid = params.getLong("uid")
                mUserViewCallback?.getUserViewFrame(uid, jsCallback)
            } else {
                jsCallback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
            }
            logParams.clear()
            logParams.set("getUserViewFrame", params.getOriginalJson())
            logParams.set("curUserId", AccountManager.instance().userId)
            TKLogReporter.behavior(tag, logParams)

            return@registerHandler true
        }


    }

    // 释放资源
    fun release() {
        // Destroys player resources before releasing the RTC engine. rtcManger itself stays
        // assigned.
        mPlayerCallback?.destroyResource()
        rtcManger?.releaseRtcEngine()
        studentJoinHomeCallback = null
    }

    /**
     * An inner class so it can use the enclosing tag. One instance is made per download, capturing
     * that request's callback and start time.
     */
    inner class ResourceDownloadCallback(private val callBack: WebBridge.JsCallback, private val start: Long) :
        WebResourceManager.DownloadCallback {

        /**
         * The downloader's status and message are passed through as the bridge error code and
         * text, and the elapsed time is logged.
         */
        override fun onFail(url: String, status: Int, msg: String) {
            val error = WebBridge.BridgeError("classroom", msg, status)
            callBack.failure(error)
            val logParams = LogParams()
            logParams.set("elapsed", System.currentTimeMillis() - start)
            logParams.set("status", status)
            logParams.set("error", msg)
            logParams.set("url", url)
            TKLogReporter.behavior(tag, logParams)
        }

        override fun onSuccess(fromCache: Boolean, url: String, localUrl: String) {
            // An empty local url is reported through onFail with status 200 and a fixed message.
            if (TextUtils.isEmpty(localUrl)) {
                onFail(url, 200, "local url is empty")
                return
            }

            val path = if (localUrl.startsWith("file://")) {
                localUrl.substring(7)
            } else {
                localUrl
            }
            val file = File(path)
            // A missing or zero-length file is also routed through onFail, with the existence flag
            // and size in the message.
            if (!file.exists() || file.length() <= 0) {
                onFail(url, 200, "file exist : ${file.exists()}, file size: ${file.length()}")
                return
            }
            val params = LogParams().apply {
                set("url", url)
                set("localUrl", localUrl)
                set("fromCache", fromCache)
                set("responseSize", file.length())
            }
            callBack.success(params)

            val logParams = LogParams()
            logParams.set("elapsed", System.currentTimeMillis() - start)
            logParams.set("status", 200)
            logParams.set("url", url)
            logParams.set("fromCache", fromCache)
            logParams.set("responseSize", file.length())
            TKLogReporter.behavior(tag, logParams)
        }
    }
}
