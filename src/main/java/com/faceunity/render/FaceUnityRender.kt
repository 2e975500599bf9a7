/*
 * Adapts a native face-effects SDK to the FaceEffectRenderer interface, turning camera frames
 * (I420 or NV21 buffers, or a GPU texture) into rendered output. Every frame call first runs
 * initializeRender, which keeps retrying SDK registration and face-processor loading until they
 * succeed or their failure counts run out, and passes the frame through unchanged until then.
 * Effect selections are queued to a private handler thread, which keeps at most one effect prop in
 * the kit's container by replacing it. Init and retry state lives in the companion object, so
 * every instance shares it, and destroyRender resets it so the next frame can register again. An
 * accelerometer listener, started after registration succeeds, supplies the device orientation
 * used by every render call.
 */
package com.faceunity.render

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import beauty.FaceBeautyBuilder
import bundle.BundleUtil
import callback.RenderCallback
import com.faceunity.core.enumeration.FUAITypeEnum
import com.faceunity.core.enumeration.FUExternalInputEnum
import com.faceunity.core.enumeration.FUInputBufferEnum
import com.faceunity.core.enumeration.FUPortraitSegmentationEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.faceunity.core.faceunity.FUAIKit
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.faceunity.FURenderManager
import com.faceunity.core.model.prop.Prop
import com.faceunity.core.utils.FULogger
import com.faceunity.core.utils.BitmapUtils
import com.faceunity.wrapper.faceunity
import com.rendavel.face.entity.EffectType
import com.rendavel.face.entity.TextureDataType
import com.velraria.utils.AppDirManager
import control.ControlBundle
import control.RenderInput
import app.effect.Effect
import app.face.EffectSelectListener
import app.face.FaceEffectRenderer
import app.face.FaceLogListener
import app.face.SystemErrorListener
import app.face.TrackingStatusListener
import ixneto.IxneToConfig
import ixneto.IxneToOption
import ixneto.TextureTypeMapper
import kotlin.math.abs
import app.effect.ControlBundleProp as EffectProp
import score.DeviceLevelJudge
import app.faceunity2.BgSegmentProp

/**
 * Nothing in this class touches the SDK unless mIxneToOption.enable is true; with it false, the
 * frame methods return their input unchanged and no handler thread is created.
 */
class FaceUnityRender constructor(
    private val mContext: Context,
    private val mIxneToOption: IxneToOption
) : FaceEffectRenderer {
    /**
     * These flags and counters are process-wide, so a second instance sees the first one's init
     * state, and one instance's destroyRender resets it for all of them.
     */
    companion object {
        /**
         * Message codes handled by FuItemHandler: one loads the carried Effect, the other builds
         * face beauty.
         */
        const val HANDLE_CREATE_ITEM = 1
        const val HANDLE_CREATE_BEAUTY_ITEM = 2

        /**
         * Set only by the 200 success callback, from the native fuIsLibraryInit check, and cleared
         * by destroyRender.
         */
        @Volatile
        private var isFuInit = false

        /**
         * Counts setup failures (code 10000); once it passes 10, initializeRender stops calling
         * registerFURender until destroyRender zeroes it.
         */
        @Volatile
        private var initCount = 0

        /**
         * Counts face-processor load failures (code 10002); it also caps retries of
         * loadAIProcessor, and destroyRender zeroes it only when a processor was actually loaded.
         */
        @Volatile
        private var aiModelCount = 0

        @Volatile
        private var aiModelInit = false
    }

    private val mMainHandler = Handler(Looper.getMainLooper())
    private val fuRenderKit = FURenderKit.getInstance()
    private val fuAiKit = FUAIKit.getInstance()

    /**
     * Starts at 90 until the accelerometer reports a clear tilt; it is passed as deviceOrientation
     * on every render call.
     */
    private var mDeviceOrientation = 90
    private val mSensorManager: SensorManager by lazy {
        mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    /**
     * The lazy lookup can yield null on a device without an accelerometer.
     */
    private val mSensor: Sensor? by lazy {
        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }
    private val mSensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

        // Maps the dominant gravity axis to a quarter turn, e.g. x = -5, y = 2 gives |x| > |y| and
        // x < 0, so 180; when neither axis exceeds 3 in magnitude, as when the device lies flat,
        // the last orientation is kept.
        override fun onSensorChanged(event: SensorEvent?) {
            if (event!!.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val x = event.values[0]
                val y = event.values[1]
                if (abs(x) > 3 || abs(y) > 3) {
                    var orientation = 0
                    if (abs(x) > abs(y)) {
                        if (x > 0) {
                            orientation = 0
                        } else {
                            orientation = 180
                        }
                    } else {
                        if (y > 0) {
                            orientation = 90
                        } else {
                            orientation = 270
                        }
                    }
                    if (orientation != mDeviceOrientation) {
                        mDeviceOrientation = orientation
                    }
                }
            }
        }
    }

    /**
     * Created only when enabled; otherwise mFuItemHandler stays null and createItem silently does
     * nothing.
     */
    private var mFuItemHandlerThread: HandlerThread? = null
    private var mFuItemHandler: Handler? = null

    /**
     * The background-segmentation prop created by setNorneRio; null means segmentation is off.
     */
    private var bgSegCustom: BgSegmentProp? = null

    //创建effect ，再销毁
    private var latestProp: Prop? = null

    /**
     * The face count last reported to the tracking listener; it is read and written only inside
     * runnables posted to the main thread.
     */
    private var mLatestFaceCount = 0
    /**
     * Listeners that prepareDrawFrame notifies and that onEffectSelected invokes; each setter
     * replaces the previous one, and null disables it.
     */
    private var mOnSystemErrorListener: SystemErrorListener? = null
    private var mOnTrackingStatusChangedListener: TrackingStatusListener? = null
    private var onSelectEffect: EffectSelectListener? = null

    /**
     * The device level is judged once here and read later by the setup callbacks, the segmentation
     * mode choice and supportNorneRio.
     */
    init {
        if (mIxneToOption.enable) {
            mFuItemHandlerThread = HandlerThread("FUItemHandlerThread")
            mFuItemHandlerThread?.start()
            mFuItemHandler = FuItemHandler(mFuItemHandlerThread?.looper)
            FURenderManager.setKitDebug(FULogger.LogLevel.ERROR)
            FURenderManager.setCoreDebug(FULogger.LogLevel.ERROR)
            FURenderManager.openFileLog(
                getLogFilePath(),
                5 * 1000 * 1000,
                5
            )
            IxneToConfig.DEVICE_LEVEL = DeviceLevelJudge.judgeDeviceLevel(true)
        }
    }

    /**
     * Dropping any still-pending load first means that if effects A and B arrive before the thread
     * runs, only B is loaded.
     */
    private fun createItem(effect: Effect) {
        mFuItemHandler?.removeMessages(HANDLE_CREATE_ITEM)
        mFuItemHandler?.let { it.sendMessage(it.obtainMessage(HANDLE_CREATE_ITEM, effect)) }
    }

    /**
     * Called on every frame and by setNorneRio; it returns the current isFuInit, so frames pass
     * through untouched until the 200 callback has set it.
     */
    private fun initializeRender(): Boolean {
        if (mIxneToOption.enable) {
            try {
                // Registration is attempted again on each call while not initialised and at most
                // 10 failures are counted.
                if (!isFuInit && initCount <= 10) {
                    FURenderManager.registerFURender(mContext,
                        FaceUnityAssets.license(), object : RenderCallback {
                            override fun onFail(resultCode: Int, errMsg: String) {
                                when (resultCode) {
                                    // setup failed
                                    10000 -> {
                                        // The failure is logged once, on exactly the tenth counted
                                        // failure.
                                        initCount++
                                        if (initCount == 10) {
                                            log("setup failure, resultCode = $resultCode")
                                        }
                                    }
                                    // AI model failed to load
                                    10002 -> {
                                        // Same pattern for the face-processor load: a single log
                                        // on the tenth failure, and only if it never loaded.
                                        aiModelCount++
                                        if (!aiModelInit && aiModelCount == 10) {
                                            log("fuLoadAiModel failure")
                                        }
                                    }
                                }
                            }

                            override fun onSuccess(resultCode: Int, msg: String) {
                                when (resultCode) {
                                    // setup succeeded
                                    200 -> {
                                        // Trusts the native library's own init check rather than
                                        // the callback alone.
                                        isFuInit = faceunity.fuIsLibraryInit() == 1
                                        log("setup success, isFuInit = $isFuInit")
                                        log("sdk version = ${fuRenderKit.version}")
                                        // Devices judged level 0 or 1 get asynchronous texture
                                        // handling.
                                        if (IxneToConfig.DEVICE_LEVEL <= 1) {
                                            fuRenderKit.setUseTexAsync(true)
                                        }
                                        //face beauty
                                        mFuItemHandler?.sendEmptyMessage(HANDLE_CREATE_BEAUTY_ITEM)
                                        // Clears any prop left from before setup, so a fresh
                                        // registration starts with no effect; the beauty message
                                        // above is sent first.
                                        latestProp?.let {
                                            fuRenderKit.propContainer.removeProp(it)
                                            latestProp = null
                                        }
                                        if (mIxneToOption.createEGLContext) {
                                            fuRenderKit.createEGLContext()
                                        }
                                        // The sensor is registered here only, once per successful
                                        // setup, and destroyRender unregisters it.
                                        mSensorManager.registerListener(
                                            mSensorEventListener,
                                            mSensor,
                                            SensorManager.SENSOR_DELAY_NORMAL
                                        )
                                    }
                                    // face processor loaded
                                    201 -> {
                                        // Code 201: records whether the face processor really
                                        // loaded, then tunes tracking for at most two faces.
                                        aiModelInit =
                                            fuAiKit.isAIProcessorLoaded(FUAITypeEnum.FUAITYPE_FACEPROCESSOR)
                                        log("load face processor success = $aiModelInit")
                                        fuAiKit.setMaxFaces(2)
                                        fuAiKit.setTrackSelmeVanType(FUAITypeEnum.FUAITYPE_FACEPROCESSOR)
                                        // Level 0 or 1 gives landmark quality 1, level 2 and up
                                        // gives 2; small-face detection is enabled only above
                                        // level 1.
                                        fuAiKit.faceProcessorSetFaceLandmarkQuality(if (IxneToConfig.DEVICE_LEVEL < 2) 1 else 2)
                                        fuAiKit.fuFaceProcessorSetDetectSmallFace(IxneToConfig.DEVICE_LEVEL > 1)
                                    }
                                }
                            }
                        }
                    )
                }
                // Loads the face processor after the library is up, retrying on later calls until
                // it reports loaded or more than 10 failures are counted.
                if (!aiModelInit && isFuInit && aiModelCount <= 10) {
                    log("start load face processor")
                    fuAiKit.loadAIProcessor(
                        IxneToConfig.BUNDLE_AI_FACE,
                        FUAITypeEnum.FUAITYPE_FACEPROCESSOR
                    )
                }
            } catch (e: Throwable) {
                // Any exception during setup makes this frame pass through as if not initialised.
                return false
            }
            return isFuInit
        } else {
            return false
        }
    }

    /**
     * Runs on the FuItemHandler thread; the empty effect removes the current prop, and any other
     * effect is loaded from the bundle cache dir plus its bundle name.
     */
    private fun loadItem(effect: Effect) {
        try {
            if (isFuInit && mIxneToOption.enable) {
                if (effect.effectType() == EffectType.EFFECT_TYPE_NONE) {
                    log("render load empty effect")
                    latestProp?.let {
                        fuRenderKit.propContainer.removeProp(it)
                        latestProp = null
                    }
                } else {
                    log("render load effect : " + effect.bundleName())
                    val controlBundle =
                        ControlBundle(
                            BundleUtil.getInstance().bundleCacheDir() + effect.bundleName(),
                            effect.bundleName()
                        )
                    val item = EffectProp(controlBundle)
                    // Replacing instead of adding keeps at most one effect prop in the container.
                    latestProp?.let {
                        fuRenderKit.propContainer.replaceProp(it, item)
                    } ?: run {
                        fuRenderKit.propContainer.addProp(item)
                    }
                    latestProp = item
                }
            }
        } catch (e: Throwable) {
            // On failure latestProp is left as it was, so the previous effect stays.
            log("render load effect failure : " + effect.bundleName() + ", " + e.message)
        }
    }

    private fun log(logInfo: String) {
        BundleUtil.getInstance().log(logInfo)
    }

    /**
     * Runs before each render: it reads the tracked face count on the render thread and takes a
     * copy of the frame only when that count differs and a listener is set, so the listener gets a
     * snapshot taken before rendering.
     */
    private fun prepareDrawFrame(
        img: ByteArray?,
        width: Int,
        height: Int,
        isI420: Boolean
    ) {
        if (mIxneToOption.enable && isFuInit) {
            val faceTrackingCount: Int = fuAiKit.isTracking()
            val imgCopy = if (mOnTrackingStatusChangedListener != null && mLatestFaceCount != faceTrackingCount) img?.copyOf() else null
            // The check is repeated on the main thread, so when several frames post the same new
            // count only the first one reports it.
            mMainHandler.post(Runnable {
                if (mLatestFaceCount != faceTrackingCount && mOnTrackingStatusChangedListener != null) {
                    mLatestFaceCount = faceTrackingCount
                    mOnTrackingStatusChangedListener?.onTrackingStatusChanged(mLatestFaceCount,
                        imgCopy,
                        width,
                        height,
                        isI420)
                }
            })

            // Checked only while an error listener is set; a non-zero native error code is passed
            // along with its message.
            mOnSystemErrorListener?.let {
                val errorCode = faceunity.fuGetSystemError()
                if (errorCode != 0) {
                    it.onSystemError(errorCode, faceunity.fuGetSystemErrorString(errorCode))
                    return
                }
            }
        }
    }

    /**
     * Routed through the same queue as selections, so a clear also cancels a pending effect load.
     */
    override fun clearEffect() {
        log("render clear effect")
        createItem(Effect.emptyEffect())
    }

    /**
     * Tears down in order: EGL context, effect prop, face processor, then the kit itself;
     * resetting initCount and isFuInit lets the next frame register again.
     */
    override fun destroyRender() {
        if (isFuInit && mIxneToOption.enable) {
            if (mIxneToOption.createEGLContext) {
                fuRenderKit.releaseEGLContext()
            }
            latestProp?.let {
                fuRenderKit.propContainer.removeProp(it)
                latestProp = null
            }
            bgSegCustom = null
            if (aiModelInit) {
                aiModelCount = 0
                fuAiKit.releaseAIProcessor(FUAITypeEnum.FUAITYPE_FACEPROCESSOR)
                aiModelInit = fuAiKit.isAIProcessorLoaded(FUAITypeEnum.FUAITYPE_FACEPROCESSOR)
                log("release face processor success = $aiModelInit")
            }
            fuRenderKit.release()
            initCount = 0
            isFuInit = false
            log("destroyRender isFuInit = $isFuInit")
            mSensorManager.unregisterListener(mSensorEventListener)
        }
    }

    /**
     * Returns the rendered buffer, or the input bytes when init fails or the kit returns no image;
     * it matches the NV21 path except for the buffer format and the isI420 flag.
     */
    override fun drawI420Frame(img: ByteArray, width: Int, height: Int): ByteArray {
        return if (initializeRender()) {
            prepareDrawFrame(img, width, height, true)
            val fuImage = fuRenderKit.renderWithInput(RenderInput(width, height).apply {
                imageBuffer = RenderInput.ImageBuffer(FUInputBufferEnum.FU_FORMAT_I420_BUFFER, img)
                renderConfig.apply {
                    externalInputType = FUExternalInputEnum.EXTERNAL_INPUT_TYPE_CAMERA
                    needBufferReturn = true
                    inputBufferMatrix = FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL
                    inputTextureMatrix = FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL
                    outputMatrix = FUTransformMatrixEnum.CCROT270
                    deviceOrientation = mDeviceOrientation
                    inputOrientation = mIxneToOption.imageOrientation
                }
            }).image
            fuImage?.buffer ?: img
        } else {
            img
        }
    }

    /**
     * Same transforms and fallback as drawI420Frame, with an NV21 buffer.
     */
    override fun drawNV21Frame(img: ByteArray, width: Int, height: Int): ByteArray {
        return if (initializeRender()) {
            prepareDrawFrame(img, width, height, false)
            val fuImage = fuRenderKit.renderWithInput(RenderInput(width, height).apply {
                imageBuffer = RenderInput.ImageBuffer(FUInputBufferEnum.FU_FORMAT_NV21_BUFFER, img)
                renderConfig.apply {
                    externalInputType = FUExternalInputEnum.EXTERNAL_INPUT_TYPE_CAMERA
                    needBufferReturn = true
                    inputBufferMatrix = FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL
                    inputTextureMatrix = FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL
                    outputMatrix = FUTransformMatrixEnum.CCROT270
                    deviceOrientation = mDeviceOrientation
                    inputOrientation = mIxneToOption.imageOrientation
                }
            }).image
            fuImage?.buffer ?: img
        } else {
            img
        }
    }

    override fun getLogFilePath(): String {
        return AppDirManager.instance().fileCacheDir() + "sdklogfiles/faceunitylogs"
    }

    /**
     * Needs a positive texture id and positive dimensions; it asks for no buffer back and returns
     * the output texture id, or the input id on any fallback.
     */
    override fun onDrawFrameSingleInputTex(
        tex: Int,
        type: TextureDataType,
        width: Int,
        height: Int
    ): Int {
        return if (initializeRender() && tex > 0 && width > 0 && height > 0) {
            // With no CPU buffer, a tracking listener receives a null image on this path.
            prepareDrawFrame(null, width, height, false)
            val fuImage = fuRenderKit.renderWithInput(RenderInput(width, height).apply {
                texture =
                    RenderInput.Texture(TextureTypeMapper.getInputTextureType(type), tex)
                renderConfig.apply {
                    externalInputType = FUExternalInputEnum.EXTERNAL_INPUT_TYPE_CAMERA
                    inputBufferMatrix = FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL
                    inputTextureMatrix = FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL
                    outputMatrix = FUTransformMatrixEnum.CCROT270
                    deviceOrientation = mDeviceOrientation
                    inputOrientation = mIxneToOption.imageOrientation
                }
            }).texture
            fuImage?.texId ?: tex
        } else {
            tex
        }
    }

    /**
     * The listener is told right away, before the queued load has run or succeeded.
     */
    override fun onEffectSelected(effect: Effect) {
        log("render receive select effect : " + effect.bundleName())
        createItem(effect)
        onSelectEffect?.onSelectEffect(effect)
    }


    /**
     * Queues the effect like a selection but does not notify the select listener.
     */
    override fun onReceivedEffect(effect: Effect) {
        log("render receive teacher effect : " + effect.bundleName())
        createItem(effect)
    }

    override fun setFaceLogListener(listener: FaceLogListener?) {
        BundleUtil.getInstance().setFaceUnityLogListener(listener)
    }

    override fun setOnSelectEffect(onSelectEffect: EffectSelectListener?) {
        this.onSelectEffect = onSelectEffect
    }

    override fun setOnSystemErrorListener(listener: SystemErrorListener?) {
        mOnSystemErrorListener = listener
    }

    override fun setOnTrackingStatusChangedListener(listener: TrackingStatusListener?) {
        mOnTrackingStatusChangedListener = listener
    }

    /**
     * A null image removes the segmentation prop and releases the human processor; the first
     * non-null image sets the segmentation mode, loads that processor and adds the prop.
     */
    override fun setNorneRio(image: Bitmap?, width: Int, height: Int) {
        if (initializeRender()) {
            if (image == null) {
                bgSegCustom?.let {
                    it.removeBgSegment()
                    fuRenderKit.propContainer.removeProp(it)
                    fuAiKit.releaseAIProcessor(FUAITypeEnum.FUAITYPE_HUMAN_PROCESSOR)
                }
                bgSegCustom = null
            } else {
                if (bgSegCustom == null) {
                    // Level 2 and above segment on the GPU, lower levels on the CPU.
                    // supportNorneRio still reports false below level 2.
                    if (IxneToConfig.DEVICE_LEVEL >= 2) {
                        fuAiKit.fuSetHumanSegMode(FUPortraitSegmentationEnum.MODE_SEG_GPU_COMMON)
                    } else {
                        fuAiKit.fuSetHumanSegMode(FUPortraitSegmentationEnum.MODE_SEG_CPU_COMMON)
                    }
                    fuAiKit.loadAIProcessor(
                        IxneToConfig.BUNDLE_AI_HUMAN,
                        FUAITypeEnum.FUAITYPE_HUMAN_PROCESSOR
                    )
                    bgSegCustom = BgSegmentProp(
                        ControlBundle(
                            IxneToConfig.BUNDLE_BG_SEG_CUSTOM,
                            "bg_segment.bundle"
                        )
                    )
                    fuRenderKit.propContainer.addProp(bgSegCustom!!)
                }
                // Every non-null call, including the first, pushes the bitmap as RGBA bytes; the
                // dimensions come from the bitmap itself.
                bgSegCustom?.createBgSegment(
                    BitmapUtils.loadRgbaByteFromBitmap(image),
                    image.width,
                    image.height
                )
            }
        }
    }

    override fun supportNorneRio(): Boolean {
        return mIxneToOption.enable && IxneToConfig.DEVICE_LEVEL >= 2
    }


    /**
     * Processes messages one at a time on the thread started in init, so effect loads and beauty
     * builds never overlap; the looper must be non-null.
     */
    inner class FuItemHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                HANDLE_CREATE_ITEM -> {
                    val effect = msg.obj as Effect
                    log("render message effect : " + effect.bundleName())
                    loadItem(effect)
                }
                // Applies face beauty from the configured radLevel and colorLevel once setup has
                // succeeded; any exception is discarded, leaving beauty unset.
                HANDLE_CREATE_BEAUTY_ITEM -> {
                    try {
                        //美颜
                        if (isFuInit) {
                            fuRenderKit.faceBeauty = FaceBeautyBuilder.buildFaceBeauty(
                                mIxneToOption.radLevel,
                                mIxneToOption.colorLevel
                            )
                        }
                    } catch (ignore: Throwable) {
                    }
                }
            }
        }
    }
}
