/*
 * Records a video with CameraX while showing a live preview, and returns the recording's length to
 * the caller as an activity result. onCreate and allowed configuration changes set the layout,
 * look up views, wire the listeners and launch a coroutine that binds a Preview and a VideoCapture
 * use case to this activity's lifecycle. A tap on the record button starts a recording into a file
 * that CameraActionHelper.mTmpFile also holds, and the progress button's finish callback stops it.
 * Recorder events pass through captureListener into recordingState and updateUI. recordingTime
 * holds the start timestamp while recording and the elapsed milliseconds once the recording is
 * stopped or the activity finishes.
 */
package com.mitenia.medialib

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import com.mitenia.medialib.widget.CircleProgressButtonView
import com.mitenia.medialib.utils.CameraActionHelper
import app.media.MediaFileHelper
import com.velraria.utils.DeviceUtils
import cn.rendavel.util.StatusBarUtil
import com.alvevel.business.util.onlineconfig.OnlineConfigManager
import com.rendavel.base.utils.TimeUtils
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class CustomCameraActivity : AppCompatActivity() {

    companion object {
        /**
         * This is evaluated inside the companion object, so javaClass is the companion's own class
         * and the tag is that class's simple name.
         */
        val TAG: String = javaClass.simpleName

        /**
         * Passed to Preview.Builder as the target aspect ratio on every bind.
         */
        const val DEFAULT_ASPECT_RATIO = AspectRatio.RATIO_16_9

    }

    /**
     * Lazy so that the context is read only once the activity exists; recorder events are
     * delivered on the main thread, which lets captureListener touch views directly.
     */
    private val mainThreadExecutor: Executor by lazy {
        ContextCompat.getMainExecutor(this@CustomCameraActivity)
    }

    private lateinit var previewView: PreviewView
    private lateinit var btnSwitchCamera: ImageButton
    private lateinit var btnClose: ImageButton
    private lateinit var btnRecord: CircleProgressButtonView
    private lateinit var tvRecordTip: TextView
    private lateinit var flFinishContainer: FrameLayout
    private lateinit var ivLastPic: ImageView
    private lateinit var btnRestartRecord: ImageButton
    private lateinit var btnFinishRecord: ImageButton

    /**
     * Chooses the default back or front camera in bindCameraUseCases; switchCamera flips it.
     */
    private var isBack = true
    /**
     * Replaced on every bind; the record click handler checks isInitialized, so no recording
     * starts before the first bind completes.
     */
    private lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Non-null from startRecording until the stop in onRecordFinishedListener;
     * onConfigurationChanged and finish branch on it.
     */
    private var activeRecording: Recording? = null
    /**
     * The latest non-Status recorder event; it is null before the first recording, and a Finalize
     * value means the last recording has completed.
     */
    private var recordingState: VideoRecordEvent? = null
    /**
     * For example, a start at 10,000 ms and a stop at 25,000 ms leaves 15,000.
     */
    private var recordingTime: Long = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.immersive(this)
        StatusBarUtil.hideStatusBar(window)

        // Order matters: the views are looked up only after the layout is set, and
        // initCameraFragment needs previewView and the buttons.
        inflateLayout()
        initViews()
        initCameraFragment()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds only when nothing is recording, so a rotation during a recording keeps the
        // current views and use cases.
        if(activeRecording == null) {
            inflateLayout()
            initViews()
            initCameraFragment()
        }
    }

    override fun finish() {
        val intent = Intent()
        // While a recording is still running, the start timestamp is first turned into elapsed
        // time. Otherwise the value is sent as it stands, which is 0 if nothing was ever recorded.
        if (activeRecording != null) {
            recordingTime = System.currentTimeMillis() - recordingTime
        }
        // The value is sent under the key custom_camera_start_time after conversion by
        // TimeUtils.millToSeconds.
        intent.putExtra("custom_camera_start_time", TimeUtils.millToSeconds(recordingTime))
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    // get the camera and bind to lifecycle
    @SuppressLint("RestrictedApi", "MissingPermission")
    private suspend fun bindCameraUseCases() {
        // await suspends the coroutine until the provider future completes, without blocking the
        // main thread.
        val cameraProvider = ProcessCameraProvider.getInstance(this).await()

        val cameraFacing = if (isBack) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }

        // Create the Preview UseCase
        val rotation = windowManager.defaultDisplay.rotation
        // Rotation is read from the current display, so the preview matches the orientation at the
        // time of binding.
        val preview = Preview.Builder()
            .setTargetAspectRatio(DEFAULT_ASPECT_RATIO)
            .setTargetRotation(rotation)
            .build()
            .apply { setSurfaceProvider(previewView.surfaceProvider) }

        // Each bind builds a fresh Recorder and VideoCapture, which replace the videoCapture that
        // startRecording uses.
        val recorder = Recorder.Builder()
            .setQualitySelector(QualitySelector.from(Quality.SD))
            .build()
        videoCapture = VideoCapture.withOutput(recorder)

        // Switching cameras depends on this unbind-then-bind sequence. Any failure is printed and
        // the controls return to IDLE.
        try {
            // unbind the previous use cases before rebinding
            cameraProvider.unbindAll()
            // bind as lifecycle（会绑定所有UseCase到LifecycleOwner的生命周期中）
            cameraProvider.bindToLifecycle(
                this, cameraFacing, videoCapture, preview)
        } catch (exc: Exception) {
            exc.printStackTrace()
            resetUIandState("bindToLifecycle failed: $exc")
        }
    }

    // 重新inflate布局
    private fun inflateLayout() {
        // Uses the tablet layout when DeviceUtils.isOver7d5InchDevice is true and the phone layout
        // otherwise; both must define every id that initViews looks up.
        setContentView(
            if (DeviceUtils.isOver7d5InchDevice(this))
                R.layout.activity_custom_camera_pad
            else
                R.layout.activity_custom_camera
        )
    }

    private fun initCameraFragment() {
        initializeUI()
        // The bind runs in a lifecycle-scoped coroutine, so it is cancelled if the activity is
        // destroyed before it completes.
        lifecycleScope.launch {
            bindCameraUseCases()
        }
    }

    /**
     * Must run after every inflateLayout, because setContentView replaces the views these fields
     * point to.
     */
    private fun initViews() {
        previewView = findViewById(R.id.previewView)
        btnSwitchCamera = findViewById(R.id.btn_switch_camera)
        btnClose = findViewById(R.id.btn_close)
        btnRecord = findViewById(R.id.btn_record)
        tvRecordTip = findViewById(R.id.tv_record_tip)
        flFinishContainer = findViewById(R.id.fl_finish_Container)
        ivLastPic = findViewById(R.id.iv_last_pic)
        btnRestartRecord = findViewById(R.id.btn_restart_record)
        btnFinishRecord = findViewById(R.id.btn_finish_record)
    }

    private fun initializeUI() {
        //获取配置项的时长
        var videoDuration =
            OnlineConfigManager.getInstance().getInt("max_video_duration")
        // A config value of 0 falls back to 180, and btnRecord.setTime receives the result as the
        // maximum duration.
        if (videoDuration == 0) {
            videoDuration = 180
        }
        btnRecord.setTime(videoDuration)
        btnSwitchCamera.setOnClickListener {
            switchCamera()
        }
        btnRecord.setOnClickListener {
            // Only starts once the camera is bound, and when nothing has been recorded yet or the
            // last recording has finalized, which keeps to one recording at a time.
            if (!::videoCapture.isInitialized
                || (recordingState !is VideoRecordEvent.Finalize && recordingState != null)) {
                return@setOnClickListener
            }
            tvRecordTip.text = resources.getText(R.string.recording_tips)
            startRecording()
        }
        // Only onRecordFinishedListener does work. It stops the active recording unless none is
        // running or the recording has already finalized.
        btnRecord.setOnLongClickListener(object : CircleProgressButtonView.LongClickListener {
            override fun onLongClick() {
            }

            override fun onNoMinRecord(currentTime: Int) {}
            override fun onRecordFinishedListener() {
                if (activeRecording == null
                    || recordingState is VideoRecordEvent.Finalize
                ) {
                    return
                }
                val recording = activeRecording
                // Captures the current preview frame as a thumbnail before stopping.
                ivLastPic.setImageBitmap(previewView.bitmap)
                if (recording != null) {
                    recording.stop()
                    // Replaces the start timestamp with elapsed milliseconds, which finish later
                    // reports.
                    recordingTime = System.currentTimeMillis() - recordingTime
                    // Cleared so that finish does not subtract a second time and a configuration
                    // change may rebuild the layout.
                    activeRecording = null
                }
            }
        })
        btnFinishRecord.setOnClickListener { finish() }
        // Deletes the last recorded file, clears the shared reference and returns to IDLE;
        // recordingState stays Finalize, so the next tap can record again.
        btnRestartRecord.setOnClickListener {
            tvRecordTip.text = resources.getText(R.string.record_tips)
            val mediaFile: File? = CameraActionHelper.mTmpFile
            if (mediaFile != null) {
                mediaFile.delete()
            }
            CameraActionHelper.mTmpFile = null
            resetUIandState("restart")
        }
        btnClose.setOnClickListener { finish() }
    }

    /**
     * Resets only the visible controls; recordingState and recordingTime keep their values.
     */
    private fun resetUIandState(reason: String) {
        showUI(UiState.IDLE, reason)
    }

    enum class UiState {
        IDLE,        // Not recording, all UI controls are active.
        RECORDING,   // Camera is recording, only display Stop button.
        FINALIZED,   // Recording just completes, disable all RECORDING UI controls.
    }

    /**
     * status is used only for logging. RECORDING hides the switch and close buttons, and FINALIZED
     * shows the container holding the restart and finish buttons and also logs at error level.
     */
    private fun showUI(state: UiState, status: String = "idle") {
        Log.i(TAG, "showUI: UiState: $status")
        when (state) {
            UiState.IDLE -> {
                flFinishContainer.visibility = View.GONE
                btnClose.visibility = View.VISIBLE
                btnSwitchCamera.visibility = View.VISIBLE
            }
            UiState.RECORDING -> {
                btnSwitchCamera.visibility = View.INVISIBLE
                btnClose.visibility = View.INVISIBLE
            }
            UiState.FINALIZED -> {
                flFinishContainer.visibility = View.VISIBLE
                Log.e(TAG, "Error: showUI($state) is not supported")
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startRecording() {
        // The start timestamp, which onRecordFinishedListener and finish later turn into a
        // duration.
        recordingTime = System.currentTimeMillis()

        //hide close button
        btnClose.visibility = View.INVISIBLE

        //video location
        val outFile = MediaFileHelper.getOutPutVideoFile(this)
        // Shared through CameraActionHelper so that the restart button can delete this file.
        CameraActionHelper.mTmpFile = outFile
        Log.i(TAG, "outFile: $outFile")
        val outputOptions = FileOutputOptions.Builder(outFile).build()

        // Audio is recorded as well, which needs the audio-recording permission whose lint check
        // is suppressed above; events reach captureListener on the main thread.
        activeRecording = videoCapture.output
            .prepareRecording(this, outputOptions)
            .withAudioEnabled()
            .start(mainThreadExecutor, captureListener)
        Log.i(TAG, "Recording started")
    }

    private fun switchCamera() {
        // Flips the lens and rebinds every use case with the other camera.
        isBack = !isBack
        lifecycleScope.launch {
            bindCameraUseCases()
        }
    }

    private fun updateUI(event: VideoRecordEvent) {
        // Status events are never stored, so for them the label comes from recordingState and
        // progress logs keep the name of the last real event, such as Started.
        val state = if (event is VideoRecordEvent.Status) recordingState?.getName() else event.getName()
        Log.i(TAG, "event.getName(): ${event.getName()}")
        when (event) {
            is VideoRecordEvent.Status -> {
                // placeholder: we update the UI with new status after this when() block,
                // nothing needs to do here.
            }
            is VideoRecordEvent.Start -> {
                showUI(UiState.RECORDING, event.getName())
            }
            is VideoRecordEvent.Finalize -> {
                showUI(UiState.FINALIZED, event.getName())
            }
            is VideoRecordEvent.Pause -> {
            }
            is VideoRecordEvent.Resume -> {
            }
            else -> {
                // Unknown events return before their stats are read.
                Log.e(TAG, "Error(Unknown Event) from Recorder")
                return
            }
        }

        val stats = event.recordingStats
        // Bytes are divided by 1000, so 2,500,000 bytes logs as 2500KB.
        val size = stats.numBytesRecorded / 1000
        // Nanoseconds are truncated to whole seconds, so 4.9 s logs as 4.
        val time = TimeUnit.NANOSECONDS.toSeconds(stats.recordedDurationNanos)
        var text = "${state}: recorded ${size}KB, in ${time}second"
        if (event is VideoRecordEvent.Finalize) {
            text = "$text\nFile saved to: ${event.outputResults.outputUri}"
        }
        Log.i(TAG, "recording event: $text")
    }

    /**
     * Keeps the latest non-status [VideoRecordEvent] and updates the UI for every event.
     */
    private val captureListener = Consumer<VideoRecordEvent> { event ->
        if(event !is VideoRecordEvent.Status) {
            // Status events arrive repeatedly during a recording; skipping them keeps the Start or
            // Finalize event that the record button's guard checks.
            recordingState = event
        }
        updateUI(event)
    }
}
