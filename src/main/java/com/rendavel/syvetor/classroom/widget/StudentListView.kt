/*
 * Shows a scrollable row or column of student video tiles for a classroom and keeps them in step
 * with RTC engine events and pushed classroom messages. The StudentListInfo passed to the
 * constructor fixes the layout direction, the area size and the stream setting. setDataList fills
 * the roster, and tiles are created or reused from uidToItemView as users join, then tracked in
 * roomStudentsList until they go offline. Pushed messages are parsed and routed by opType to the
 * rank dialog, hand-raise updates, stars, and forced audio, video or kick actions on the logged-in
 * user's tile. Star and hand state is cached per uid, so a tile added later still shows it.
 */
package com.rendavel.syvetor.classroom.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.classroom.model.RoomUserInfo
import app.classroom.model.StarState
import app.classroom.model.StudentListInfo
import app.rtc2.MediaPlayerManager
import app.rtc2.RtcEngineController
import app.rtc2.RtcEventHandler
import app.view.safeAddView
import classroom.model.EventData
import classroom.model.MsgModel
import cn.rendavel.web.WebBridge
import com.alvevel.business.util.onlineconfig.OnlineConfigManager
import com.google.gson.Gson
import com.obvalia.account.AccountImpl as AccountManager
import com.app.log.JsonMap as LogParams
import com.rendavel.base.utils.DataStore
import com.rendavel.syvetor.classroom.dialog.ClassRankDialog
import com.rendavel.syvetor.classroom.viewmodel.ClassRoomViewModel
import app.push.notify.PushDispatcher as MessageRegistry
import org.json.JSONObject

/**
 * One instance gets both pushed messages and engine events: it registers for messages in init and
 * again on each attach, and for engine events in registerUserInterface.
 */
class StudentListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    studentsModel: StudentListInfo
) : FrameLayout(context, attrs), MessageRegistry.MessageHandler, RtcEventHandler {
    /**
     * Set only in registerUserInterface; while null, tiles get no stream binding and the engine
     * calls in onUserJoined and onUserOffline are skipped.
     */
    private var rtcEngine: RtcEngineController? = null
    private var studentViewContainer: LinearLayout?=null
    /**
     * When set, each added tile is registered with it under the student's uid in doAddStudentView.
     */
    var mPlayerCallback: MediaPlayerManager? = null
    //单个学生模式下显示的学生 agora uid
    private var curAgoraId = 0
    private var classRoomViewModel: ClassRoomViewModel? = null
    var roomId = 0L
    private var rankDialog: ClassRankDialog? = null
    /**
     * Read only when a tile is added: only the tile whose uid equals the logged-in user gets the
     * rotate control, and tiles already added do not change.
     */
    var showCameraRotate: Boolean = false
    /**
     * For a non-teacher login, setDataList replaces this with the first student's callback; join
     * failures are reported through it.
     */
    var studentJoinHomeCallback: WebBridge.JsCallback? = null

    private val scrollView by lazy {
        ScrollView(context)
    }
    private var isHorizontalLayout = false
    /**
     * The two values are the whole list area from the model's location, and doAddStudentView
     * derives tile sizes from them.
     */
    private var studentsLiveViewWidth = 0f
    private var studentsLiveViewHeight = 0f
    /**
     * When true, no tile is ever handed the engine, neither on add nor in registerUserInterface.
     */
    private var disablePublishStream = false

    private val horizontalScrollView by lazy {
        HorizontalScrollView(context)
    }
    /**
     * Full roster from setDataList, in the given order; join and leave events find entries here by
     * agroUid.
     */
    private val studentList = mutableListOf<RoomUserInfo>()
    /**
     * Holds the students whose tiles are in the container; add and remove events and the
     * hand-raise and state lookups search it.
     */
    private val roomStudentsList = mutableSetOf<RoomUserInfo>()
    // 学生id 对应 view
    val uidToItemView = mutableMapOf<Long, StudentItemView>()
    // 学生状态map
    private var studentUserStateMap = mutableMapOf<Long, StarState>()
    /**
     * True only when the online config value is the string "1"; then every joining non-teacher
     * user's remote audio is turned off.
     */
    private var isolateStudentRemoteAudioStream: Boolean = false
    /**
     * Countdown from online config, passed to each tile and to the rank dialog.
     */
    private var dialogCloseTime = 0
    /**
     * Falls back to true when DataStore has no value; copied onto each tile as it is added.
     */
    private var setNotSeeOthers = false
    // 初始化
    init {
        // location must be non-null, or the !! throws and construction fails.
        studentsModel.run {
            isHorizontalLayout = studentsModel.horizontal
            studentsLiveViewWidth = studentsModel.location!!.width
            studentsLiveViewHeight = location!!.height
            disablePublishStream = studentsModel.disablePublishStream
        }

        // 学生视图容器
        studentViewContainer = LinearLayout(context).apply {
            orientation = if (!isHorizontalLayout) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        }
        // Registration here covers the time before the first attach; onAttachedToWindow
        // unregisters first so it is not doubled.
        MessageRegistry.registerMessageHandler(this, this)
        isolateStudentRemoteAudioStream  = OnlineConfigManager.getInstance()
            .getString("isolate_student_remote_audio_stream") == "1"
        dialogCloseTime =
            (OnlineConfigManager.getInstance()
                .getInt("star_rank_panel_countdown"))

        // The scroll view fills this frame, and the container inside wraps content along the
        // scroll axis and matches the parent across it, so tiles line up in one scrolling
        // direction.
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).also {
            if (isHorizontalLayout) {
                horizontalScrollView.apply {
                    isFillViewport = true
                    overScrollMode = HorizontalScrollView.OVER_SCROLL_NEVER
                    addView(studentViewContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
                }
                addView(horizontalScrollView, it)
            } else {
                scrollView.apply {
                    isFillViewport = true
                    // OVER_SCROLL_NEVER is inherited from View, so this constant also applies to
                    // the vertical ScrollView.
                    overScrollMode = HorizontalScrollView.OVER_SCROLL_NEVER
                    addView(studentViewContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                }
                addView(scrollView, it)
            }
        }
        setNotSeeOthers =
            DataStore.getBoolean(context, "class_not_see_others_video", true)
    }
    // 添加所有学生
    private fun addStudentToParent() {
        // Adds every roster entry in order; cached tiles are reused, not recreated.
        studentList.forEach {
            doAddStudentView(it)
        }
    }

    /**
     * 加入教室失败回调
     */
    private fun callBackOnJoinChannelFailure(errorCode: Int, errorMsg: String) {
        // Nothing is reported unless a callback is set. The payload is {"error": {"code": -1,
        // "msg": errorMsg, "detail": {"errorCode": errorCode}}}, sent through success.
        studentJoinHomeCallback?.let {
            val logParams = LogParams()
            val data = JSONObject()
            data.put("code", -1)
            data.put("msg", errorMsg)
            val detail = JSONObject()
            detail.put("errorCode", errorCode)
            data.put("detail", detail)
            logParams.set("error", data)
            it.success(logParams)
        }
    }

    // 学生进入直播间
    private fun doAddStudentView(it: RoomUserInfo) {
        it.isOnClassroom = true
        // A tile is created once per uid and kept, so a student who leaves and rejoins gets the
        // same tile back.
        var studentItemView = uidToItemView[it.uid]
        if (studentItemView == null) {
            studentItemView = StudentItemView(context, null, isHorizontalLayout)
            uidToItemView[it.uid] = studentItemView
        }
        // Tiles keep 16:9. Horizontally the height fills the area and the width follows, e.g.
        // height 180 gives width 320. Vertically the width fills and the height follows, e.g.
        // width 320 gives 180. toInt drops fractions.
        val w = if (isHorizontalLayout) {
            (studentsLiveViewHeight * 16 / 9).toInt()
        } else {
            studentsLiveViewWidth.toInt()
        }
        val h = if (isHorizontalLayout){
            studentsLiveViewHeight.toInt()
        } else {
            (studentsLiveViewWidth * 9 / 16).toInt()
        }
        val lp = LinearLayout.LayoutParams(w,h)
        studentItemView.layoutParams = lp
        studentItemView.isolateStudentRemoteAudioStream = isolateStudentRemoteAudioStream
        studentItemView.dialogCloseTime = dialogCloseTime
        studentItemView.setShowRotateView(
            showCameraRotate && it.uid == AccountManager.instance().getUserId())
        studentItemView.setRoomUserInfo(it)
        studentItemView.showHandsUp(it)
        studentItemView.stopLoadingView()
        studentItemView.setNotSeeOthers = setNotSeeOthers
        // Applies state from setStudentState that may have come before this tile existed; the uid
        // check guards against a mismatched entry.
        val state = studentUserStateMap[it.uid]
        if (state != null && state.uid == it.uid) {
            val handsUp = state.handsUp
            if (handsUp != null) {
                it.handsUp = handsUp
                studentItemView.showHandsUp(it)
            }
            studentItemView.setStarCount(state.showStarCount, state.starCount)
        }
        mPlayerCallback?.addVideoManager(it.uid, studentItemView)
        studentViewContainer?.safeAddView(studentItemView)
        if (!disablePublishStream) {
            rtcEngine?.apply { studentItemView.setStreamToUser(this) }
        }
        // Recording the student here is what stops addStudentToParent(uId) from adding the same
        // entry again.
        roomStudentsList.add(it)
    }

    /**
     * Runs op only when the logged-in user's id is among the target uids, so these commands act on
     * this device's own tile.
     */
    private fun handelLocalUser(toUidList: List<Long>, op: () -> Unit) {
        if (toUidList.contains(AccountManager.instance().getUserId())) {
            op.invoke()
        }
    }

    /**
     * For each target uid, op runs on the first member with that uid, and the labelled return
     * stops that scan. Uids with no member are skipped. E.g. targets [5, 9] with members 5 and 7
     * run op once, for 5.
     */
    private fun handelOPType(
        toUidList: List<Long>,
        opSets: MutableSet<RoomUserInfo>,
        op: (RoomUserInfo) -> Unit
    ) {
        toUidList.forEach { uid ->
            run breaking@{
                opSets.forEach { member ->
                    if (member.uid == uid) {
                        op.invoke(member)
                        return@breaking
                    }
                }
            }
        }
    }

    private fun handleMsg(msg: MsgModel) {
        // Messages with no data are dropped before any opType check.
        val data = msg.data ?:return
        if (msg.opType == "rtc.star_rank_send") {
            // Kept in a field so a later close message can dismiss this same dialog.
            rankDialog = ClassRankDialog().setRoomId(roomId).setDialogCloseTime(dialogCloseTime)
            // The view's context must be a FragmentActivity, or this cast throws.
            rankDialog!!.showSafely(context as FragmentActivity)
        } else {
            //关闭排行榜
            if (msg.opType == "rtc.star_rank_closed") {
                rankDialog?.dismiss()
            } else {
                // 星星刷新之类的事件
                switchOPType(msg.opType, data)
            }
        }
    }

    /**
     * Acts on the first roster entry with this agroUid only: its tile leaves the container and
     * roomStudentsList, but stays in uidToItemView for reuse.
     */
    private fun removeStudentFromParent(agraId: Int) {
        studentList.forEach continuing@{ student ->
            if (student.agroUid != agraId) {
                return@continuing
            }
            student.isOnClassroom = false
            val streamView: StudentItemView? =
                uidToItemView[student.uid]
            studentViewContainer?.removeView(streamView)
            roomStudentsList.remove(student)
            return@removeStudentFromParent
        }
    }
    // 设置列表的学生的推拉流
    private fun setStreamToUser() {
        // Binds the engine to every cached tile, including tiles not in the container now.
        rtcEngine?.let { rtcEngine ->
            uidToItemView.forEach {
                it.value.setStreamToUser(rtcEngine)
            }
        }
    }

    /**
     * 处理教室指令消息
     */
    private fun switchOPType(state: String, data: EventData) {
        // Commands with no target list are ignored.
        val toUidList = data.toUidList ?:return
        when (state) {
            //获得小红花
            "rtc.incr_star" -> {
                // 发出小红花 处理
                if (data.incrStarSendMode == "default") {
                    handelLocalUser(toUidList) {
                        uidToItemView[AccountManager.instance().getUserId()]?.sendStar()
                    }
                }
                if (data.incrStar > 0) {
                    handelLocalUser(toUidList) {
                        uidToItemView[AccountManager.instance().getUserId()]?.incrStar(data.incrStar)
                    }
                }
            }
            // 举手
            "rtc.incr_hand_raise" -> {
                // Unlike the other commands, this updates every targeted student in the room, not
                // just the local user.
                handelOPType(toUidList, roomStudentsList) { roomUserInfo ->
                    uidToItemView[roomUserInfo.uid]?.setHandUpStatus()
                }
            }
            // 强制打开摄像头
            "rtc.set_video_open" -> {
                handelLocalUser(toUidList) {
                    uidToItemView[AccountManager.instance().getUserId()]?.setLocalLiveVideoStatus(true)
                }
            }
            // 强制打开麦克风
            "rtc.set_audio_open" -> {
                handelLocalUser(toUidList) {
                    uidToItemView[AccountManager.instance().getUserId()]?.setLocalLiveAudioStatus(true)
                }
            }
            // 强制关闭麦克风
            "rtc.set_audio_close" -> {
                handelLocalUser(toUidList) {
                    uidToItemView[AccountManager.instance().getUserId()]?.setLocalLiveAudioStatus(false)
                }
            }
            // 强制关闭摄像头
            "rtc.set_video_close" -> {
                handelLocalUser(toUidList) {
                    uidToItemView[AccountManager.instance().getUserId()]?.setLocalLiveVideoStatus(false)
                }
            }
            // 踢出教室
            "rtc.leave_room" -> {
                handelLocalUser(toUidList) {
                    uidToItemView[AccountManager.instance().getUserId()]?.kickOut(data.leaveType)
                }
            }
        }
    }
    fun bindViewModel(vm: ClassRoomViewModel, lifecycleOwner: LifecycleOwner) {
        // Kept for onJoinChannelSuccess, which saves the engine's log path through it.
        this.classRoomViewModel = vm

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregistering first means a handler left from init or an earlier attach is not
        // registered twice.
        MessageRegistry.unRegisterMessageHandler(this)
        MessageRegistry.registerMessageHandler(this, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Handlers are unregistered and registered again on the next attach. The view cache is
        // kept, so tiles can still be found and reused.
        MessageRegistry.unRegisterMessageHandler(this)
    }

    override fun setUserPlatformStatus(enabled: Boolean) {

    }

    override fun onError(error: Int) {
        // Four engine error codes are reported: 3 gives code 1, 17 and 9 both give 2, 10 gives 3;
        // any other code is ignored.
        when (error) {
            3 -> {
                callBackOnJoinChannelFailure(1, "SDK 尚未准备好")
            }


            17 -> {
                callBackOnJoinChannelFailure(2, "加入频道被拒绝")
            }

            9 -> {
                callBackOnJoinChannelFailure(2, "没有操作权限")
            }

            10 -> {
                callBackOnJoinChannelFailure(3, "方法调用超时")
            }
        }
    }

    override fun onUserJoined(uid: Int, channelId: String?) {
        // Adds the tile for the roster entry with this agroUid unless it is already shown.
        addStudentToParent(uid)
        if (isolateStudentRemoteAudioStream) {
            // With isolation on, the remote audio of every joining uid other than the teacher's is
            // turned off.
            if (uid != TeacherVideoView.AGRO_TEACHER_UID) {
                rtcEngine?.setRemoteAudioStatus(uid, false)
            }
        }
    }

    override fun onUserOffline(uid: Int, reason: Int, channelId: String?) {
        removeStudentFromParent(uid)
        // The last flag tells the engine whether the user leaving is the single shown student.
        rtcEngine?.onStudentExitClassRoom(uid, channelId, uid == curAgoraId)
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, channelId: Int) {

    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        classRoomViewModel?.saveLogPath(rtcEngine?.getLogPath())
    }

    override fun onMessage(msgId: Int, data: JSONObject?) {
        data ?: return
        // Each message is read with a new Gson from the JSON text into MsgModel.
        val msgModel = Gson().fromJson(data.toString(), MsgModel::class.java)
        handleMsg(msgModel)
    }
    /**
     * Stores the engine for tiles added later, registers for its callbacks, then binds streams to
     * the tiles already cached.
     */
    fun registerUserInterface(rtcEngine: RtcEngineController) {
        this.rtcEngine = rtcEngine
        rtcEngine.registerUserInterface(this)
        if (!disablePublishStream) {
            setStreamToUser()
        }
    }

    /**
     * 设置学生数据
     */
    fun setDataList(studentDataList: List<RoomUserInfo>, isTeacherLogin: Boolean) {
        // Replaces the roster without clearing the tiles already shown. Teachers get tiles for
        // every entry; other users get only the first entry, whose join callback and agroUid are
        // kept.
        studentList.run {
            clear()
            addAll(studentDataList)
            if (isNotEmpty()) {
                if (isTeacherLogin) {
                    addStudentToParent()
                } else {
                    // 只展示第一个学生
                    val studentInfo = this[0]
                    studentJoinHomeCallback = studentInfo.studentJoinHomeCallback
                    curAgoraId = studentInfo.agroUid
                    addStudentToParent(curAgoraId)
                }
            }

        }
    }
    // 添加学生
    private fun addStudentToParent(uId: Int){
        // Adds at most one entry, and only when it is not already shown, so repeated join events
        // do not duplicate tiles.
        for (student in studentList) {
            if (student.agroUid == uId && !roomStudentsList.contains(student)) {
                doAddStudentView(student)
                break
            }
        }
        // 首次添加后滚动到起始位置
        if (!hasPrewarmedOnce) {
            hasPrewarmedOnce = true
            if (isHorizontalLayout) {
                horizontalScrollView.post { horizontalScrollView.scrollTo(0, 0) }
            } else {
                scrollView.post { scrollView.scrollTo(0, 0) }
            }
        }
    }
    /**
     * Set by the first addStudentToParent(uId) call and never cleared.
     */
    private var hasPrewarmedOnce = false

    /**
     * 设置学生状态
     */
    fun setStudentState(studentUserState: StarState) {
        // Cached first so doAddStudentView can apply it if the tile comes later. If the student is
        // shown now, hand state (when present) and stars go to the tile at once.
        studentUserStateMap[studentUserState.uid] = studentUserState
        for (student in roomStudentsList) {
            if (student.uid == studentUserState.uid) {
                val handsUp = studentUserState.handsUp
                if (handsUp != null) {
                    student.handsUp = handsUp
                    uidToItemView[student.uid]?.showHandsUp(student)
                }
                uidToItemView[student.uid]?.setStarCount(studentUserState.showStarCount, studentUserState.starCount)
                break
            }
        }
    }
}
