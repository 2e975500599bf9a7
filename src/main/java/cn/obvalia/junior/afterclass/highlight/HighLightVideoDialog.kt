/*
 * Shows a full-screen dialog that plays a lesson highlight video and lets the user save and share
 * it. The companion's show builds an instance and shows the dialog. When the view is built, a
 * preface request starts a chain: PrefaceCallback stores the share messages, loads the cover image
 * and asks for the video URL, whose result feeds initVideoView and then playVideo. Remote URLs
 * play through an HttpProxyCacheServer so the file lands in its cache, and sharing only proceeds
 * once the proxy reports the URL fully cached. Three Runnables on a main-looper Handler hide the
 * controls, refresh the seek bar and poll the cache state, and dismissing the dialog removes them
 * and releases the player.
 */
package cn.obvalia.junior.afterclass.highlight

import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.image.ImageLoaderFactory
import app.toast.ToastActivityTracker
import cn.cydevex.web.PictureSharer
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.Dimen
import cn.obvalia.junior.afterclass.DrawableIds
import cn.obvalia.junior.afterclass.LayoutIds
import com.danikula.videocache.CacheListener
import com.danikula.videocache.HttpProxyCacheServer
import com.velraria.utils.DeviceUtils
import com.velraria.utils.FileUtils
import com.obvalia.utils.dialog.DialogBuilder
import com.obvalia.utils.dialog.DialogDismissEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.utils.VideoCacheFiles
import com.obvalia.baselogic.utils.permission.PermissionManager
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseui.widgets.AnimationView
import com.obvalia.talk.baseui.widgets.CornerImageView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import v2.ResourceUtils

/**
 * The constructor is private, so instances come only from the companion's show. The class passes
 * itself as the listener to the cache proxy, to ExoPlayer and to the seek bar.
 */
class HighLightVideoDialog private constructor(
    val activity: Activity,
    private val roomId: Long,
    private val lessonId: Long,
    private val orderId: Long,
    private val uid: Long
) :
    CacheListener, Player.Listener, SeekBar.OnSeekBarChangeListener {

    /**
     * Assigned in show(). Until then it is null, so the safe-call dismiss in getVideoUrl's failure
     * branch and in saveAndShare does nothing.
     */
    private var dialog: DialogBuilder? = null

    /**
     * Left public because PrefaceCallback reads it with !!. Like the other views, it stays null
     * until the dialog's build-child listener binds it.
     */
    var imgPreface: CornerImageView? = null
    private var imgMask: ImageView? = null
    private var imgController: ImageView? = null
    private var flSeekBarContainer: FrameLayout? = null
    private var animLoading: AnimationView? = null//加载中的动画
    private var seekBar: SeekBar? = null
    private var tvShare: TextView? = null
    private var imgClose: ImageView? = null

    private var llAnimContainer: LinearLayout? = null
    private var videoMask: View? = null
    var surfaceView: PlayerView? = null

    private var exoPlayer: ExoPlayer? = null
    /**
     * PrefaceCallback appends to this list with addAll. saveVideo then hands it to
     * ShareMessageDialog.
     */
    var shareMessageList: ArrayList<String>
    private var videoUrl: String

    /**
     * Tracks only what the play button last asked for. resumePlayer and pausePlayer set it, and
     * onCompletion and onPlayerError clear it; it is never read back from exoPlayer.
     */
    private var isPlaying: Boolean = false

    /**
     * Bound to the main looper, so every posted Runnable touches views on the UI thread.
     */
    private var mHandler: Handler

    private var videoCacheProxy: HttpProxyCacheServer? = null

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    init {
        shareMessageList = ArrayList()
        videoUrl = ""
        mHandler = Handler(Looper.getMainLooper())
        // For any requested orientation other than portrait, the two sizes are swapped. For
        // example, if the height call returns 2340 and the width call 1080, a landscape activity
        // gets screenWidth 2340 and screenHeight 1080 for the dialog builder.
        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            screenHeight = DeviceUtils.getDeviceScreenHeight(activity)
            screenWidth = DeviceUtils.getDeviceScreenWidth(activity)
        } else {
            screenWidth = DeviceUtils.getDeviceScreenHeight(activity)
            screenHeight = DeviceUtils.getDeviceScreenWidth(activity)
        }
    }

    /**
     * 播放逻辑
     */
    private fun initVideoView() {
        if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
            // Only remote URLs get the load event, the cache poll and the proxy. A local path
            // skips all three, so videoCacheProxy stays null.
            EventReporter.reportEvent(activity, "Call_Replay_Page", "视频开始加载")
            //开启播放成功倒计时
            mHandler.postDelayed(cacheProgressCheckTask, UPDATE_TIME_INTERVAL)
            // The listener is registered before getProxyUrl for the same URL. Playing the proxy
            // URL routes the download through the cache server, which is what isCached later
            // checks.
            videoCacheProxy = BaseController.controller().getProxy(activity)
            videoCacheProxy!!.registerCacheListener(this, videoUrl)
            val proxyUrl = videoCacheProxy!!.getProxyUrl(videoUrl)
            playVideo(Uri.parse(proxyUrl))
        } else {
            // A local path is wrapped as a file URI and played directly.
            playVideo(Uri.fromFile(File(videoUrl)))
        }

        // onProgressChanged acts only on user drags, so attaching it here does not seek during
        // setup.
        seekBar!!.setOnSeekBarChangeListener(this)
    }

    /**
     * 播放视频
     */
    private fun playVideo(uri: Uri) {
        // The player is built once and reused. Later calls only replace its media source.
        if (null == exoPlayer) {
            val trackSelector = DefaultTrackSelector(
                activity,
                AdaptiveTrackSelection.Factory()
            )

            exoPlayer = ExoPlayer.Builder(activity)
                .setTrackSelector(trackSelector)
                .build()
            exoPlayer?.addListener(this)
        }

        // The HTTP data source factory carries the user agent and backs the progressive media
        // source below.
        val defaultBandwidthMeter = DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(activity, "ExampleApp Junior"))

        val source = ProgressiveMediaSource.Factory(defaultBandwidthMeter)
            .createMediaSource(MediaItem.Builder().setUri(uri).build())

        surfaceView?.player = exoPlayer
        exoPlayer?.setMediaSource(source)
        exoPlayer?.prepare()
        // prepare() buffers without starting playback. Playback begins only when the play button
        // calls resumePlayer.
        exoPlayer?.playWhenReady = false
    }

    /**
     * 播放完成回调
     */
    private fun onCompletion() {
        // Restores the same paused look as the pause branch of the play button: mask, controls and
        // the play icon. Removing updateSeekBarTask stops the progress polling.
        imgMask?.visibility = View.VISIBLE
        imgController?.visibility = View.VISIBLE
        flSeekBarContainer?.visibility = View.VISIBLE
        imgController?.setImageResource(DrawableIds.after_class_dlg_play)
        isPlaying = false

        //关闭进度条刷新定时器
        mHandler.removeCallbacks(updateSeekBarTask)
    }

    /**
     * 准备完成回调（可以开始播放时的回调）
     */
    private fun onPrepared() {
        // Runs on every transition into STATE_READY, not only the first one. That includes
        // readiness after a seek or after buffering, so the controls are shown again each time.
        imgMask?.visibility = View.GONE
        llAnimContainer?.visibility = View.GONE
        animLoading?.clearAnimation()

        //显示播放暂停按钮，进度条等
        imgController?.visibility = View.VISIBLE
        // The seek bar works in whole seconds. A duration of 65,432 ms gives max 65, and a null
        // player gives 1000 / 1000 = 1.
        flSeekBarContainer?.visibility = View.VISIBLE

        //设置进度条最大值
        seekBar?.max = (exoPlayer?.duration ?: 1000).toInt() / 1000 //转为s
    }

    /**
     * 进度条滑动回调
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Programmatic updates from updateSeekBarTask arrive with fromUser false, so they never
        // seek. A user drag to 42 seeks to 42 * 1000L = 42,000 ms.
        if (fromUser && seekBar != null) {
            exoPlayer?.seekTo(seekBar.progress * 1000L)
        }
    }

    /**
     * Left empty; the seek is issued on every user progress change instead of when the touch
     * starts or stops.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Left empty; cache completion is detected by polling in cacheProgressCheckTask rather than
     * through this callback.
     */
    override fun onCacheAvailable(file: File?, url: String?, percentsAvailable: Int) {
    }

    /**
     * 播放器状态发生变化时
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only READY and ENDED change the UI; IDLE and BUFFERING are ignored.
        when (playbackState) {
            ExoPlayer.STATE_READY -> {
                onPrepared()
            }
            ExoPlayer.STATE_ENDED -> {
                onCompletion()
            }
        }
    }

    /**
     * 播放错误
     */
    override fun onPlayerError(error: PlaybackException) {
        // Both polls stop here, so a failed load can never later report the cache-success event.
        // The views are left as they are.
        mHandler.removeCallbacks(updateSeekBarTask)
        mHandler.removeCallbacks(cacheProgressCheckTask)
        isPlaying = false
        EventReporter.reportEvent(activity, "Call_Replay_Page", "视频加载失败")
    }


    /**
     * 暂停播放
     */
    private fun pausePlayer() {
        // Setting playWhenReady to false keeps the current position, so resumePlayer continues
        // from the same point.
        isPlaying = false
        surfaceView?.onPause()
        exoPlayer?.playWhenReady = false
        exoPlayer?.playbackState
    }

    /**
     * 继续播放
     */
    private fun resumePlayer() {
        isPlaying = true
        surfaceView?.onResume()
        // After the end, playback is rewound to 0 so the next press of play restarts the video.
        if (exoPlayer?.playbackState == Player.STATE_ENDED) exoPlayer?.seekTo(0)
        exoPlayer?.playWhenReady = true
        exoPlayer?.playbackState
    }


    /**
     * 控件显隐Runnable
     */
    private val controllerSwitchTask = object : Runnable {
        // Posted 2000 ms after a tap on the video mask while playing. The removeCallbacks drops
        // later queued copies: taps at 0 ms and 500 ms hide the controls once, at 2000 ms.
        override fun run() {
            imgController?.visibility = View.GONE
            flSeekBarContainer?.visibility = View.GONE
            mHandler.removeCallbacks(this)
        }
    }

    /**
     * 刷新进度条Runnable
     */
    private val updateSeekBarTask = object : Runnable {
        override fun run() {
            // Removing first keeps at most one pending copy, even if the play button posts it
            // again. The task then reposts itself every 500 ms until paused, completed, failed or
            // dismissed.
            mHandler.removeCallbacks(this)
            // Milliseconds become seconds to match the seek bar's max. For example, 12,750 ms
            // becomes progress 12, and a null player gives 1.
            seekBar?.progress = ((exoPlayer?.currentPosition?.toInt() ?: 1000) / 1000)//转为s
            mHandler.postDelayed(this, UPDATE_TIME_INTERVAL)
        }
    }

    /**
     * 缓存进度检查
     */
    private val cacheProgressCheckTask = object : Runnable {
        // Started only for remote URLs. It polls every 500 ms until the proxy reports the URL
        // fully cached, reports the success event once and stops. An error or a dismiss removes it
        // earlier.
        override fun run() {
            mHandler.removeCallbacks(this)
            if (null != videoCacheProxy) {
                if (videoCacheProxy?.isCached(videoUrl) == true) {
                    EventReporter.reportEvent(activity, "Call_Replay_Page", "视频加载成功")
                    return
                }
            }
            mHandler.postDelayed(this, UPDATE_TIME_INTERVAL)
        }
    }

    /**
     * 获取视频地址
     */
    private fun getVideoUrl(preface_url: String, otherData: JSONObject, restSuperTeacher: String = "") {
        // restSuperTeacher defaults to an empty string, and PrefaceCallback never passes it. A
        // failure dismisses the dialog, which in turn runs releaseVideoResource.
        HighLightApi.getHighLightVideoUrl(activity, roomId, preface_url, otherData, object :
            HighLightApi.HighLightVideoListener {
            override fun onGetHighLightVideo(video: String) {
                this@HighLightVideoDialog.videoUrl = video
                initVideoView()
            }

            override fun onGetHighLightVideoFailed(msg: String?) {
                ToastActivityTracker.showLENGTH_LONG(msg)
                dialog?.dismiss()
            }
        },restSuperTeacher)
    }

    /**
     * 释放播放器资源
     */
    private fun releaseVideoResource() {
        // Nulling the field after release means a later playVideo call would build a fresh player.
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        mHandler.removeCallbacks(controllerSwitchTask)
        mHandler.removeCallbacks(updateSeekBarTask)
        mHandler.removeCallbacks(cacheProgressCheckTask)
        // The proxy is fetched again rather than read from videoCacheProxy. That field stays null
        // for local files, so this call still runs with the current videoUrl.
        BaseController.controller().getProxy(activity).unregisterCacheListener(this, videoUrl)
    }

    /**
     * 保存视频，并开启分享面板
     */
    private fun saveAndShare() {
        // The dialog is dismissed before the permission request, so the player is already
        // released. Saving needs only videoUrl and the cache. A denial runs the empty lambda and
        // nothing is saved.
        dialog?.dismiss()
        PermissionManager.requestPermission(
            activity,
            PermissionManager.K_PERMISSION_STORAGES.invoke(),
            {
                if (it) {
                    // 权限允许
                    saveVideo()
                }
            },
            { })
    }

    /**
     * 保存视频
     */
    private fun saveVideo() {
        // File work runs on Dispatchers.IO, and every UI call switches back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            // Apps targeting above API 28 save through FileUtils.saveVideoToGallery. Older targets
            // copy into DCIM/exampleapp under external storage. Both paths end by showing the
            // share dialog.
            if (activity.applicationInfo.targetSdkVersion > Build.VERSION_CODES.P) {
                val file = VideoCacheFiles.getCachedFile(videoUrl)
                file?.let {
                    FileUtils.saveVideoToGallery(activity, it)
                }
                withContext(Dispatchers.Main) {
                    ShareMessageDialog.show(activity, shareMessageList)
                }
            } else {
                //目标目录
                val folderBase: String = Environment.getExternalStorageDirectory().path
                // A slash is added only when missing. For example, /storage/emulated/0 becomes
                // /storage/emulated/0/DCIM/exampleapp/, while a base that already ends in / is not
                // doubled.
                val saveDir = folderBase
                    .run { if (endsWith("/")) this else "$this/" } +
                        Environment.DIRECTORY_DCIM + "/exampleapp/"

                val directory = File(saveDir)
                if (!directory.exists()) {
                    // If the folder cannot be created, the user sees a toast and the coroutine
                    // returns without opening the share dialog.
                    if (!directory.mkdirs()) {
                        withContext(Dispatchers.Main) {
                            ToastActivityTracker.showLENGTH_LONG("保存视频失败")
                        }
                        return@launch
                    }
                }
                //保存文件名
                val file = File(saveDir, VideoCacheFiles.generate(videoUrl) + ".mp4")
                // The name comes from VideoCacheFiles.generate(videoUrl), so the same URL always
                // maps to the same .mp4. When that file already exists, the copy and PictureSharer
                // are skipped but the share dialog still opens.
                if (!file.exists()) {
                    val cacheFile = VideoCacheFiles.getCachedFile(videoUrl)
                    cacheFile?.copyTo(file)
                    PictureSharer(activity, file)
                }
                withContext(Dispatchers.Main) {
                    ShareMessageDialog.show(activity, shareMessageList)
                }
            }
        }
    }

    /**
     * 显示对话框
     */
    private fun show() {
        EventReporter.reportEvent(activity, "Call_Replay_Page", "分享页面弹出")
        // Sized to the full screen using the orientation-adjusted dimensions computed in init.
        dialog = DialogBuilder.Builder(activity)
            .setDialogView(LayoutIds.after_class_dlg_highlight_video)
            .setWindowBackgroundP(0.6f) //背景透明度
            .setScreenHeightP(1.0f)    //弹窗高度占比
            .setScreenWidthP(1.0f)     //弹窗宽度占比
            .needBlurBackGround(false)   //是否需要背景高斯模糊
            .setCancelableOutSide(false)  //是否点击外部消失
            .setHeight(screenHeight)        //弹窗高度
            .setWidth(screenWidth)        //弹窗宽度
            .setBuildChildListener { dialog, view, dialogBuilder ->
                tvShare = view.findViewById(AfterClassViewIds.tvShare)
                imgClose = view.findViewById(AfterClassViewIds.imgClose)
                imgPreface = view.findViewById(AfterClassViewIds.imgPreface)
                imgMask = view.findViewById(AfterClassViewIds.imgMask)
                imgController = view.findViewById(AfterClassViewIds.imgController)
                flSeekBarContainer = view.findViewById(AfterClassViewIds.flSeekBarContainer)
                animLoading = view.findViewById(AfterClassViewIds.animLoading)
                llAnimContainer = view.findViewById(AfterClassViewIds.llAnimContainer)
                videoMask = view.findViewById(AfterClassViewIds.videoMask)
                surfaceView = view.findViewById(AfterClassViewIds.surfaceView)
                seekBar = view.findViewById(AfterClassViewIds.seekBar)

                // The same radius, read from a dimension resource, is applied to all four corners
                // of the cover image.
                val corner = ResourceUtils.getDimension(activity, Dimen.space_12).toInt()
                imgPreface?.setCorner(corner, corner, corner, corner)

                // The lambda's dialog is passed as the DialogDismissEvent, so a failed preface
                // request can close the dialog.
                HighLightApi.getHighLightPreface(activity, roomId, lessonId, orderId, uid,
                    PrefaceCallback(this@HighLightVideoDialog, dialog)
                )
                imgClose?.setOnClickListener {
                    dialog.dismiss()
                }
                // Sharing is allowed only after the proxy reports the whole video cached.
                // Otherwise the user only gets a toast.
                tvShare?.setOnClickListener {
                    EventReporter.reportEvent(activity, "Call_Replay_Page", "分享按钮点击")
                    //判断播放器缓存进度，如果没有完全缓存，就显示正在保存中
                    if (videoCacheProxy?.isCached(videoUrl) == true) {
                        //操作存储权限，保存文件到本地，分享
                        saveAndShare()
                    } else {
                        ToastActivityTracker.showLENGTH_LONG("视频保存中")
                    }
                }
                // Pausing shows the mask and controls and stops progress refresh. Playing hides
                // the preface image for good, hides the controls and starts the 500 ms seek bar
                // refresh.
                imgController?.setOnClickListener {
                    EventReporter.reportEvent(activity, "Call_Replay_Page", "视频点击播放暂停按钮")
                    if (isPlaying) {
                        mHandler.removeCallbacks(controllerSwitchTask)
                        pausePlayer()
                        imgMask?.visibility = View.VISIBLE
                        imgController?.visibility = View.VISIBLE
                        flSeekBarContainer?.visibility = View.VISIBLE
                        imgController?.setImageResource(DrawableIds.after_class_dlg_play)
                        mHandler.removeCallbacks(updateSeekBarTask)
                    } else {
                        imgPreface?.visibility = View.GONE
                        resumePlayer()
                        imgMask?.visibility = View.GONE
                        imgController?.visibility = View.GONE
                        flSeekBarContainer?.visibility = View.GONE
                        imgController?.setImageResource(DrawableIds.after_class_dlg_pause)
                        mHandler.postDelayed(updateSeekBarTask, UPDATE_TIME_INTERVAL)
                    }
                }
                // Taps on the video do nothing while paused, because the controls are already
                // visible then.
                videoMask?.setOnClickListener {
                    if (isPlaying) {
                        imgController?.visibility = View.VISIBLE
                        flSeekBarContainer?.visibility = View.VISIBLE
                        mHandler.postDelayed(controllerSwitchTask, 2000L)
                    }
                }
            }
            .setOnDismissListener {
                // Every dismiss path ends here: the close button, a failed preface or URL request,
                // and sharing.
                releaseVideoResource()
            }
            .show()
    }

    /**
     * A nested class, not an inner one, so it reaches the dialog only through the reference it is
     * given.
     */
    class PrefaceCallback(private val highLightDialog: HighLightVideoDialog, private val dismissEvent: DialogDismissEvent) : HighLightApi.HighLightPrefaceListener {
        /**
         * 获取回顾视频Preface成功
         */
        override fun onGetVideoPreface(
            prefaceUrl: String,
            otherData: JSONObject,
            shareMessages: ArrayList<String>
        ) {
            // Appends to the list. A second callback would therefore add the messages again.
            highLightDialog.shareMessageList.addAll(shareMessages)
            // The player view becomes visible only when the image loader invokes this callback.
            // The callback's parameters are ignored.
            ImageLoaderFactory.getInstance().displayImage(
                prefaceUrl,
                highLightDialog.imgPreface!!
            ) { _, _, _ ->
                highLightDialog.surfaceView?.visibility = View.VISIBLE
            }

            // The video URL is requested right away, without waiting for the cover image to load.
            highLightDialog.getVideoUrl(prefaceUrl, otherData)
        }

        /**
         * 获取回顾视频Preface失败
         */
        override fun onGetVideoPrefaceFailed(msg: String?) {
            ToastActivityTracker.showLENGTH_LONG(msg)
            dismissEvent.dismiss()
        }

    }

    companion object {
        /**
         * Used both as the first delay and as the repeat period for the seek bar refresh and for
         * the cache poll.
         */
        private const val UPDATE_TIME_INTERVAL = 500L
        fun show(
            activity: Activity,
            roomId: Long,
            lessonId: Long,
            orderId: Long,
            uid: Long
        ) {
            // The only way to create the dialog. Each call builds a new instance with its own
            // player and handler tasks.
            HighLightVideoDialog(activity, roomId, lessonId, orderId, uid).show()
        }

    }
}
