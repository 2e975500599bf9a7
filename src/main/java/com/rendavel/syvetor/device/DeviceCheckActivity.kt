/*
 * Runs a guided device check screen in four stages in a fixed order: network, camera, microphone
 * and speaker. The network stage starts when listeners are registered. Each later stage is opened
 * by a button handler of the stage before it. The camera and microphone stages are entered only
 * after their runtime permission is granted. Each stage's pass or fail is stored by calling
 * setCheckResult on a progress widget and an icon widget, and the end of the run reads the icons
 * back through isSuccess to choose the pass panel or the error summary. Network probing, camera
 * preview, recording, sound playback and saving that a check was done are delegated to the view
 * model. The activity itself only switches container visibility and sends tracking events.
 */
package com.rendavel.syvetor.device

import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.classroom.binding.DeviceCheckBinding
import app.classroom.binding.DeviceCheckBinding2
import app.view.goneView
import app.view.setSafeOnClickListener
import app.view.showView
import com.obvalia.utils.permission.PermissionHelper
import com.rendavel.base.base.BaseLandActivity
import com.obvalia.network.NetworkUtils
import com.rendavel.syvetor.DrawableResources
import com.rendavel.syvetor.SyveTorStrings
import com.rendavel.syvetor.device.audio.AudioLevelMonitor
import com.rendavel.syvetor.device.dialog.DeviceCheckPermissionDialog
import com.rendavel.syvetor.device.viewmodel.DeviceCheckViewModel
import com.rendavel.syvetor.device.widget.DeviceCheckIcon
import com.rendavel.syvetor.device.widget.DeviceCheckPb
import com.rendavel.syvetor.device.widget.DeviceNetCheckIcon
import com.rendavel.syvetor.device.widget.VolumeBarView
import home.tracking.HomeTrackingReporter

/**
 * Every view is held in a lateinit field so the rest of the class works the same with either of
 * the two layouts that getContentView can inflate.
 */
class DeviceCheckActivity : BaseLandActivity() {

    /**
     * Only one of these two bindings is assigned, depending on isPad. Reading the other one throws
     * UninitializedPropertyAccessException, so code outside getContentView uses the copied view
     * fields instead.
     */
    private lateinit var mActivityDeviceCheckBinding: DeviceCheckBinding
    private lateinit var mActivityDeviceCheckPadBinding: DeviceCheckBinding2
    /**
     * The viewModels delegate scopes the view model to this activity, so its state survives
     * configuration changes until the activity finishes.
     */
    private val viewModel by viewModels<DeviceCheckViewModel>()

    private lateinit var ivBack: View
    // 3检查项图标
    private lateinit var deviceNetCheckPb: DeviceCheckPb
    /**
     * Each check icon keeps its stage's pass or fail state. isSuccess on these icons is the only
     * input to the final pass decision and to the error summary rows.
     */
    private lateinit var deviceNetCheckIcon: DeviceCheckIcon
    private lateinit var deviceCameraCheckPb: DeviceCheckPb
    private lateinit var deviceCameraCheckIcon: DeviceCheckIcon
    private lateinit var deviceMicCheckPb: DeviceCheckPb
    private lateinit var deviceMicCheckIcon: DeviceCheckIcon

    private lateinit var tvMicDeviceTips: TextView

    /**
     * Set only when the speaker stage ends: true when the speaker passes, false when it fails,
     * even if earlier stages failed.
     */
    private lateinit var deviceEndCheckIcon: DeviceCheckIcon
    // 网络检测
    private lateinit var netWorkRotate: DeviceNetCheckIcon
    private lateinit var deviceNetCheckBg: ImageView
    private lateinit var deviceNetCheckTV: TextView
    private lateinit var netCheckResultIV: ImageView
    private lateinit var netCheckResultTV: TextView
    private lateinit var tvNetCheckPb: TextView
    private lateinit var tvNetCheckTips: TextView
    /**
     * The button that leads from network to camera. It is visible only after hideNetCheckingView
     * runs, which happens on both a network pass and a network failure.
     */
    private lateinit var tvNextCameraCheck: View
    private lateinit var netCheckContainer: View // 网络检测布局
    // 相机检测
    private lateinit var cameraSurfaceView: SurfaceView
    private lateinit var cameraError: View
    private lateinit var cameraOK: View
    private lateinit var cameraCheckContainer: View
    // 麦克风检测
    private lateinit var leftBar: VolumeBarView
    private lateinit var rightBar: VolumeBarView
    /**
     * Created lazily in startMicMonitor and cleared in onDestroy. The null check there means at
     * most one monitor exists at a time, even when a retry reaches the microphone stage again.
     */
    private var micMonitor: AudioLevelMonitor? = null
    private lateinit var micOk: View
    private lateinit var micError: View
    private lateinit var clMicContainer: View
    // 检测通过
    private lateinit var deviceCheckResultOkContainer: View
    private lateinit var deviceCheckResultOk: View
    // 检测失败
    private lateinit var deviceCheckResultErrorContainer: View
    private lateinit var deviceBtnRetry: View
    private lateinit var deviceBtnQuit: View
    private lateinit var tvNetErrorTitle: TextView
    private lateinit var tvNetErrorDesc: TextView
    private lateinit var tvCameraErrorTitle: TextView
    private lateinit var tvCameraErrorDesc: TextView
    private lateinit var tvSpeakerErrorTitle: TextView
    private lateinit var tvSpeakerErrorDesc: TextView
    private lateinit var tvMicErrorTitle: TextView
    private lateinit var tvMicErrorDesc: TextView


    private lateinit var deviceSpeakerCheckPb: DeviceCheckPb
    private lateinit var deviceSpeakerCheckIcon: DeviceCheckIcon

    private lateinit var clSpeakerContainer: View
    private lateinit var checkSpeakerView: View
    private lateinit var tvSpeakerDeviceTips: TextView
    private lateinit var tvSpeakerDeviceBottomTips: TextView
    private lateinit var tvSpeakerOk: View
    private lateinit var tvSpeakerError: View

    /**
     * Stays 0 when the launching bundle is absent or has no value under the key read in initData.
     */
    private var classRoomId: Long = 0

    /**
     * Picks the tablet or phone binding by isPad and copies the same named views into the shared
     * fields. Both branches must assign every lateinit field: a field left out of one branch only
     * fails on first use in that layout.
     */
    override fun getContentView(): View? {
        if (isPad) {
            mActivityDeviceCheckPadBinding = DeviceCheckBinding2.inflate(layoutInflater)
            ivBack = mActivityDeviceCheckPadBinding.ivBack
            deviceNetCheckPb = mActivityDeviceCheckPadBinding.deviceNetCheckPb
            deviceNetCheckIcon = mActivityDeviceCheckPadBinding.deviceNetCheckIcon
            deviceCameraCheckPb = mActivityDeviceCheckPadBinding.deviceCameraCheckPb
            deviceCameraCheckIcon = mActivityDeviceCheckPadBinding.deviceCameraCheckIcon
            deviceMicCheckPb = mActivityDeviceCheckPadBinding.deviceMicCheckPb
            deviceMicCheckIcon = mActivityDeviceCheckPadBinding.deviceMicCheckIcon
            deviceEndCheckIcon = mActivityDeviceCheckPadBinding.deviceEndCheckIcon
            tvMicDeviceTips = mActivityDeviceCheckPadBinding.tvMicDeviceTips
            netWorkRotate = mActivityDeviceCheckPadBinding.ivNetCheckRotate
            deviceNetCheckBg = mActivityDeviceCheckPadBinding.ivNetCheckBg
            deviceNetCheckTV = mActivityDeviceCheckPadBinding.tvNetCheckBottomTips
            netCheckResultIV = mActivityDeviceCheckPadBinding.ivNetCheckResult
            netCheckResultTV = mActivityDeviceCheckPadBinding.tvNetCheckResult
            tvNetCheckPb = mActivityDeviceCheckPadBinding.tvNetCheckPb
            tvNetCheckTips = mActivityDeviceCheckPadBinding.tvNetCheckTips
            tvNextCameraCheck = mActivityDeviceCheckPadBinding.nextCameraCheck
            netCheckContainer = mActivityDeviceCheckPadBinding.clNetCheckContainer
            cameraSurfaceView = mActivityDeviceCheckPadBinding.cameraSurfaceView
            cameraError = mActivityDeviceCheckPadBinding.tvCameraError
            cameraOK = mActivityDeviceCheckPadBinding.tvCameraOk
            cameraCheckContainer = mActivityDeviceCheckPadBinding.clCameraCheckContainer
            leftBar = mActivityDeviceCheckPadBinding.leftVolumeBar
            rightBar = mActivityDeviceCheckPadBinding.rightVolumeBar
            micOk = mActivityDeviceCheckPadBinding.tvMicOk
            micError = mActivityDeviceCheckPadBinding.tvMicError
            clMicContainer = mActivityDeviceCheckPadBinding.clMicCheckContainer
            deviceSpeakerCheckPb = mActivityDeviceCheckPadBinding.deviceSpeakerCheckPb
            deviceSpeakerCheckIcon = mActivityDeviceCheckPadBinding.deviceSpeakerCheckIcon
            deviceCheckResultOkContainer = mActivityDeviceCheckPadBinding.clDeviceCheckOkContainer
            deviceCheckResultOk = mActivityDeviceCheckPadBinding.tvDeviceCheckOk
            deviceCheckResultErrorContainer = mActivityDeviceCheckPadBinding.clDeviceCheckErrorContainer
            deviceBtnRetry = mActivityDeviceCheckPadBinding.btnRetry
            deviceBtnQuit = mActivityDeviceCheckPadBinding.btnQuit
            tvNetErrorTitle = mActivityDeviceCheckPadBinding.tvNetTitle
            tvNetErrorDesc = mActivityDeviceCheckPadBinding.tvNetDesc
            tvCameraErrorTitle = mActivityDeviceCheckPadBinding.tvCameraTitle
            tvCameraErrorDesc = mActivityDeviceCheckPadBinding.tvCameraDesc
            tvSpeakerErrorTitle = mActivityDeviceCheckPadBinding.tvSpeakerTitle
            tvSpeakerErrorDesc = mActivityDeviceCheckPadBinding.tvSpeakerDesc
            tvMicErrorTitle = mActivityDeviceCheckPadBinding.tvMicTitle
            tvMicErrorDesc = mActivityDeviceCheckPadBinding.tvMicDesc
            clSpeakerContainer = mActivityDeviceCheckPadBinding.clSpeakerCheckContainer
            checkSpeakerView = mActivityDeviceCheckPadBinding.checkSpeakerView
            tvSpeakerDeviceTips = mActivityDeviceCheckPadBinding.tvSpeakerDeviceTips
            tvSpeakerDeviceBottomTips = mActivityDeviceCheckPadBinding.tvSpeakerDeviceBottomTips
            tvSpeakerOk = mActivityDeviceCheckPadBinding.tvSpeakerOk
            tvSpeakerError = mActivityDeviceCheckPadBinding.tvSpeakerError
            return mActivityDeviceCheckPadBinding.root
        }
        // Phone layout branch. It mirrors the tablet branch field for field.
        mActivityDeviceCheckBinding = DeviceCheckBinding.inflate(layoutInflater)
        ivBack = mActivityDeviceCheckBinding.ivBack
        deviceNetCheckPb = mActivityDeviceCheckBinding.deviceNetCheckPb
        deviceNetCheckIcon = mActivityDeviceCheckBinding.deviceNetCheckIcon
        deviceCameraCheckPb = mActivityDeviceCheckBinding.deviceCameraCheckPb
        deviceCameraCheckIcon = mActivityDeviceCheckBinding.deviceCameraCheckIcon
        deviceMicCheckPb = mActivityDeviceCheckBinding.deviceMicCheckPb
        deviceMicCheckIcon = mActivityDeviceCheckBinding.deviceMicCheckIcon
        tvMicDeviceTips = mActivityDeviceCheckBinding.tvMicDeviceTips
        deviceEndCheckIcon = mActivityDeviceCheckBinding.deviceEndCheckIcon
        netWorkRotate = mActivityDeviceCheckBinding.ivNetCheckRotate
        deviceNetCheckBg = mActivityDeviceCheckBinding.ivNetCheckBg
        deviceNetCheckTV = mActivityDeviceCheckBinding.tvNetCheckBottomTips
        netCheckResultIV = mActivityDeviceCheckBinding.ivNetCheckResult
        netCheckResultTV = mActivityDeviceCheckBinding.tvNetCheckResult
        tvNetCheckPb = mActivityDeviceCheckBinding.tvNetCheckPb
        tvNetCheckTips = mActivityDeviceCheckBinding.tvNetCheckTips
        tvNextCameraCheck = mActivityDeviceCheckBinding.nextCameraCheck
        netCheckContainer = mActivityDeviceCheckBinding.clNetCheckContainer
        cameraSurfaceView = mActivityDeviceCheckBinding.cameraSurfaceView
        cameraError = mActivityDeviceCheckBinding.tvCameraError
        cameraOK = mActivityDeviceCheckBinding.tvCameraOk
        cameraCheckContainer = mActivityDeviceCheckBinding.clCameraCheckContainer
        leftBar = mActivityDeviceCheckBinding.leftVolumeBar
        rightBar = mActivityDeviceCheckBinding.rightVolumeBar
        micOk = mActivityDeviceCheckBinding.tvMicOk
        micError = mActivityDeviceCheckBinding.tvMicError
        clMicContainer = mActivityDeviceCheckBinding.clMicCheckContainer
        deviceCheckResultOkContainer = mActivityDeviceCheckBinding.clDeviceCheckOkContainer
        deviceCheckResultOk = mActivityDeviceCheckBinding.tvDeviceCheckOk
        deviceCheckResultErrorContainer = mActivityDeviceCheckBinding.clDeviceCheckErrorContainer
        deviceBtnRetry = mActivityDeviceCheckBinding.btnRetry
        deviceBtnQuit = mActivityDeviceCheckBinding.btnQuit
        tvNetErrorTitle = mActivityDeviceCheckBinding.tvNetTitle
        tvNetErrorDesc = mActivityDeviceCheckBinding.tvNetDesc
        tvCameraErrorTitle = mActivityDeviceCheckBinding.tvCameraTitle
        tvCameraErrorDesc = mActivityDeviceCheckBinding.tvCameraDesc
        tvSpeakerErrorTitle = mActivityDeviceCheckBinding.tvSpeakerTitle
        tvSpeakerErrorDesc = mActivityDeviceCheckBinding.tvSpeakerDesc
        tvMicErrorTitle = mActivityDeviceCheckBinding.tvMicTitle
        tvMicErrorDesc = mActivityDeviceCheckBinding.tvMicDesc
        deviceSpeakerCheckPb = mActivityDeviceCheckBinding.deviceSpeakerCheckPb
        deviceSpeakerCheckIcon = mActivityDeviceCheckBinding.deviceSpeakerCheckIcon
        clSpeakerContainer = mActivityDeviceCheckBinding.clSpeakerCheckContainer
        checkSpeakerView = mActivityDeviceCheckBinding.checkSpeakerView
        tvSpeakerDeviceTips = mActivityDeviceCheckBinding.tvSpeakerDeviceTips
        tvSpeakerDeviceBottomTips = mActivityDeviceCheckBinding.tvSpeakerDeviceBottomTips
        tvSpeakerOk = mActivityDeviceCheckBinding.tvSpeakerOk
        tvSpeakerError = mActivityDeviceCheckBinding.tvSpeakerError
        return mActivityDeviceCheckBinding.root
    }

    override fun initData(): Boolean {
        // A null bundle falls back to 0L through the elvis operator. Bundle.getLong also returns 0
        // for a missing key.
        classRoomId = bundle?.getLong("activity_extra_params_other_key") ?: 0L
        return super.initData()
    }

    /**
     * Sound playback is stopped and view model resources are released before the level monitor is
     * stopped and dropped, and all of this happens before super.onDestroy.
     */
    override fun onDestroy() {
        viewModel.stopPlaySound()
        viewModel.release()
        micMonitor?.stop()
        micMonitor = null
        super.onDestroy()
    }

    /**
     * The network check is started from here, not from a lifecycle method, so it runs once when
     * listeners are set up and again only through the retry button.
     */
    override fun registerListeners() {
        super.registerListeners()
        // Releases the view model before finishing so that camera, recording or playback work does
        // not outlive the screen.
        ivBack.setSafeOnClickListener {
            viewModel.release()
            finish()
        }
        startNetCheck()
        // Goes to the camera stage right away if the camera permission is already held. Otherwise
        // it asks for the permission, and on denial it shows the permission dialog and stays on
        // the network screen.
        tvNextCameraCheck.setSafeOnClickListener {
            if (PermissionHelper.instance().checkCameraPermission(this)) {
              startCameraCheck()
            } else {
                PermissionHelper.instance().requestCameraPermission(this) { result ->
                    if (result) {
                        startCameraCheck()
                    } else {
                        DeviceCheckPermissionDialog().showSafely(this)
                    }
                }
            }
        }

        // The user judges the preview. stopCameraCheck runs first, so the camera stops and the
        // microphone permission flow starts before the camera result is recorded.
        cameraOK.setSafeOnClickListener {
            stopCameraCheck()
            deviceCameraCheckIcon.setCheckResult(true)
            deviceCameraCheckPb.setCheckResult(true)
        }
        // Camera failure does not end the run. The flow still moves on to the microphone, and the
        // failure shows only in the final summary.
        cameraError.setSafeOnClickListener {
            stopCameraCheck()
            deviceCameraCheckIcon.setCheckResult(false)
            deviceCameraCheckPb.setCheckResult(false)
        }
        // Quitting from the error panel still records that a check was done, the same as
        // showCheckResultError already did.
        deviceBtnQuit.setSafeOnClickListener {
            viewModel.saveHasCheckDevice()
            finish()
        }
        // Resets the run: it hides the error panel, shows the network container again and resets
        // all nine progress and icon widgets. showNetCheckingView then restores the in-progress
        // visuals that hideNetCheckingView hid, and the network check is restarted.
        deviceBtnRetry.setSafeOnClickListener {
            deviceCheckResultErrorContainer.goneView()
            netCheckContainer.showView()
            deviceNetCheckPb.reset()
            deviceNetCheckIcon.reset()
            deviceCameraCheckIcon.reset()
            deviceCameraCheckPb.reset()
            deviceMicCheckPb.reset()
            deviceMicCheckIcon.reset()
            deviceSpeakerCheckPb.reset()
            deviceSpeakerCheckIcon.reset()
            deviceEndCheckIcon.reset()
            showNetCheckingView()
            startNetCheck()
        }
    }

    /**
     * 开始网络检测
     */
    private fun startNetCheck() {
        // The second argument groups tracking events by stage in this class: 1 for network, 3 for
        // microphone, 4 for speaker and 0 for the overall result.
        HomeTrackingReporter.uploadDeviceCheckPageAndResult("开始网络检测", 1)
        // With no connection at all, the stage fails at once without asking the view model.
        if (!NetworkUtils.isNetWorkConnected(this)) {
            showBadNetCheckResult()
            return
        }
        // Starts the probe that updates the given progress text. The observer is added only once
        // because of the hasObservers guard, so a retry reuses the first observer instead of
        // stacking a second one that would handle each result twice.
        viewModel.startNetCheck(tvNetCheckPb)
        if (!viewModel.netCheckLiveData.hasObservers()) viewModel.netCheckLiveData.observe(this) { available ->
            if (available) {
                // An available result triggers a second view model call whose callback marks the
                // stage passed. The result string passed to the callback is not read.
                viewModel.startNetCheck { netCheckResult: String ->
                    hideNetCheckingView()
                    netCheckResultIV.setImageResource(DrawableResources.device_net_check_ok)
                    netCheckResultTV.text = "太好了，网络正常！"
                    deviceNetCheckPb.setCheckResult(true)
                    deviceNetCheckIcon.setCheckResult(true)
                    HomeTrackingReporter.uploadDeviceCheckPageAndResult("网络检测通过", 1)
                }
            } else {
                // An unavailable result takes the same failure path as having no connection.
                showBadNetCheckResult()
            }
        }
    }

    /**
     * 开始相机检测
     */
    private fun startCameraCheck() {
        // Swaps the network container for the camera container before the preview is attached to
        // the surface view.
        netCheckContainer.goneView()
        cameraCheckContainer.showView()
        viewModel.startCameraCheck(cameraSurfaceView)
    }

    /**
     * 开始麦克风检测
     */
    private fun startMicMonitor() {
        // When useLocalAudioTestBrands is false, the view model records audio. When it is true, no
        // recording starts and a different tip text is shown instead.
        clMicContainer.showView()
        HomeTrackingReporter.uploadDeviceCheckPageAndResult("开始麦克风检测", 3)
        if (!viewModel.useLocalAudioTestBrands) {
            viewModel.startRecordAudio()
        } else {
            tvMicDeviceTips.text = getText(SyveTorStrings.device_mic_check_tips_1)
        }
        // Both microphone verdicts move on to the speaker stage, so a microphone failure shows
        // only in the final summary.
        micOk.setSafeOnClickListener {
            deviceMicCheckPb.setCheckResult(true)
            deviceMicCheckIcon.setCheckResult(true)
            startCheckSpeaker()
        }
        micError.setSafeOnClickListener {
            deviceMicCheckPb.setCheckResult(false)
            deviceMicCheckIcon.setCheckResult(false)
            startCheckSpeaker()
        }
        // The level bars move only while the monitor runs. Each level value goes to both bars, so
        // they always show the same level.
        if (::leftBar.isInitialized && ::rightBar.isInitialized && micMonitor == null) {
            val mon = AudioLevelMonitor()
            mon.setListener(object : AudioLevelMonitor.OnLevelListener {
                override fun onLevel(v: Float) {
                    leftBar.setLevel(v)
                    rightBar.setLevel(v)
                }
            })
            mon.start()
            micMonitor = mon
        }
    }

    /**
     * 开始扬声器检测
     */
    private fun startCheckSpeaker() {
        // Recording is stopped before the speaker stage so that it does not overlap the test sound
        // played at the end of this method.
        HomeTrackingReporter.uploadDeviceCheckPageAndResult("开始扬声器检测", 4)
        viewModel.stopRecordAudio()
        clMicContainer.goneView()
        clSpeakerContainer.showView()
        // The speaker passes here. The pass panel is shown only if network, camera and microphone
        // icons all report success. For example, with camera failed and the rest passed, the else
        // branch shows the error summary instead.
        tvSpeakerOk.setSafeOnClickListener {
            viewModel.stopPlaySound()
            deviceSpeakerCheckPb.setCheckResult(true)
            deviceSpeakerCheckIcon.setCheckResult(true)
            deviceEndCheckIcon.setCheckResult(true)
            clSpeakerContainer.goneView()
            HomeTrackingReporter.uploadDeviceCheckPageAndResult("扬声器检测通过", 4)
            if (deviceNetCheckIcon.isSuccess()
                && deviceCameraCheckIcon.isSuccess()
                && deviceMicCheckIcon.isSuccess()
            ) {
                // The pass panel saves the checked flag, and its confirm button only finishes the
                // activity.
                deviceCheckResultOkContainer.showView()
                viewModel.saveHasCheckDevice()
                HomeTrackingReporter.uploadDeviceCheckPageAndResult("检测通过", 0)
                deviceCheckResultOk
                    .setSafeOnClickListener {
                        finish()
                    }
            } else {
                showCheckResultError()
            }
        }
        // showCheckResultError is called before the speaker icon is set to false, but its UI work
        // is posted 500 ms later. By then the icon reads false, so the summary marks the speaker
        // row as bad.
        tvSpeakerError
            .setSafeOnClickListener {
                HomeTrackingReporter.uploadDeviceCheckPageAndResult("扬声器检测未通过", 4)
                showCheckResultError()
                viewModel.stopPlaySound()
                clSpeakerContainer.goneView()
                deviceSpeakerCheckPb.setCheckResult(false)
                deviceSpeakerCheckIcon.setCheckResult(false)
                deviceEndCheckIcon.setCheckResult(false)
            }
        // The test sound is played only after both verdict buttons are wired, so the user can
        // answer while it is still playing.
        viewModel.playRawSound()
    }

    /**
     * 停止相机检测
     */
    private fun stopCameraCheck() {
        // The camera is stopped and its container hidden before the microphone permission is
        // checked. If the permission is denied, only the dialog is shown and no stage container
        // stays visible.
        viewModel.stopCameraCheck()
        cameraCheckContainer.goneView()
        val hasMicrophonePermission =
            PermissionHelper.instance().checkMicPhonePermission(this)
        if (hasMicrophonePermission) {
            startMicMonitor()
        } else {
            PermissionHelper.instance().requestMicPhonePermission(this) { result ->
                if (result) {
                    startMicMonitor()
                } else {
                    DeviceCheckPermissionDialog().showSafely(this)
                }
            }
        }
    }

    /**
     * 显示网络检测结果为断网
     */
    private fun showBadNetCheckResult() {
        // Shared failure path for having no connection and for an unavailable probe result. It
        // reveals the result views and the next button, so the user can still go on to the camera
        // stage.
        hideNetCheckingView()
        netCheckResultIV.setImageResource(DrawableResources.net_work_lost)
        netCheckResultTV.text = getText(SyveTorStrings.device_net_work_lost)
        deviceNetCheckPb.setCheckResult(false)
        deviceNetCheckIcon.setCheckResult(false)
        HomeTrackingReporter.uploadDeviceCheckPageAndResult("网络检测未通过", 1)
    }

    /**
     * 设备检测存在异常，显示对应结果
     */
    private fun showCheckResultError() {
        // The tracking event and the checked flag are recorded at once. The panel itself is filled
        // 500 ms later, so it reads icon states set after this call in the same click handler.
        HomeTrackingReporter.uploadDeviceCheckPageAndResult("检测未通过", 0)
        viewModel.saveHasCheckDevice()
        // Each row is marked selected when its stage failed, and it takes a stage-specific title.
        // Passing rows share one description resource. For example, with the network passed and
        // the camera failed, the network row is unselected with the ok title, and the camera row
        // is selected with the camera bad title and description.
        deviceCheckResultErrorContainer.postDelayed({
            clMicContainer.goneView()
            deviceCheckResultErrorContainer.showView()
            tvNetErrorTitle.isSelected = !deviceNetCheckIcon.isSuccess()
            tvNetErrorTitle.text = getText(
                if (deviceNetCheckIcon.isSuccess()) {
                    SyveTorStrings.device_check_net_ok_title
                } else {
                    SyveTorStrings.device_check_net_bad_title
                }
            )
            tvNetErrorDesc.text = getText(
                if (deviceNetCheckIcon.isSuccess()) {
                    SyveTorStrings.device_check_ok_desc
                } else {
                    SyveTorStrings.device_check_net_bad_desc
                }
            )
            tvCameraErrorTitle.isSelected = !deviceCameraCheckIcon.isSuccess()
            tvCameraErrorTitle.text = getText(
                if (deviceCameraCheckIcon.isSuccess()) {
                    SyveTorStrings.device_check_camera_ok_title
                } else {
                    SyveTorStrings.device_check_camera_bad_title
                }
            )
            tvCameraErrorDesc.text = getText(
                if (deviceCameraCheckIcon.isSuccess()) {
                    SyveTorStrings.device_check_ok_desc
                } else {
                    SyveTorStrings.device_check_camera_bad_desc
                }
            )
            // The speaker row takes its state from deviceSpeakerCheckIcon.
            tvSpeakerErrorTitle.isSelected = !deviceSpeakerCheckIcon.isSuccess()
            tvSpeakerErrorTitle.text = getText(
                if (deviceSpeakerCheckIcon.isSuccess()) {
                    SyveTorStrings.device_check_speaker_ok_title
                } else {
                    SyveTorStrings.device_check_speaker_bad_title
                }
            )
            tvSpeakerErrorDesc.text = getText(
                if (deviceSpeakerCheckIcon.isSuccess()) {
                    SyveTorStrings.device_check_ok_desc
                } else {
                    SyveTorStrings.device_check_speaker_bad_desc
                }
            )
            // The mic row takes its state from deviceMicCheckIcon.
            tvMicErrorTitle.isSelected = !deviceMicCheckIcon.isSuccess()
            tvMicErrorTitle.text = getText(
                if (deviceMicCheckIcon.isSuccess()) {
                    SyveTorStrings.device_check_mic_ok_title
                } else {
                    SyveTorStrings.device_check_mic_bad_title
                }
            )
            tvMicErrorDesc.text = getText(
                if (deviceMicCheckIcon.isSuccess()) {
                    SyveTorStrings.device_check_ok_desc
                } else {
                    SyveTorStrings.device_check_mic_bad_desc
                }
            )
        }, 500)
    }

    /**
     * 显示网络检测中文案背景
     */
    private fun showNetCheckingView() {
        // Switches the network area to its in-progress state. It toggles the same eight views as
        // hideNetCheckingView, in the opposite direction, and restarts the rotation animation.
        netWorkRotate.showView()
        netWorkRotate.startAnim()
        tvNetCheckPb.showView()
        tvNetCheckTips.showView()
        deviceNetCheckTV.showView()
        deviceNetCheckBg.showView()
        netCheckResultIV.goneView()
        netCheckResultTV.goneView()
        tvNextCameraCheck.goneView()
    }

    /**
     * 隐藏网络检测中文案背景
     */
    private fun hideNetCheckingView() {
        // The animation is stopped before its view is hidden, so it does not keep running while
        // gone. This also reveals the result image, the result text and the next-stage button.
        netWorkRotate.stopAnim()
        netWorkRotate.goneView()
        tvNetCheckPb.goneView()
        tvNetCheckTips.goneView()
        deviceNetCheckTV.goneView()
        deviceNetCheckBg.goneView()
        netCheckResultIV.showView()
        netCheckResultTV.showView()
        tvNextCameraCheck.showView()
    }
}
