/*
 * Holds the settings an RTC engine is started with, assembled by the nested
 * RtcEngineConfigBuilder. The builder takes an Activity and an engine type and collects values
 * through chained setters. build() then wraps either the audio-side values in an AudioOptions or
 * the video-side values in a VideoOptions, and copies the shared identity, flag and callback
 * fields onto the result. Getters on the built object read through whichever options object exists
 * and fall back to fixed defaults for the other kind. destroy() later drops the options and the
 * other references.
 */
package rtc;

import android.app.Activity;

import com.rendavel.rtc.camerakit.capture.CameraLog;
import com.rendavel.rtc.rtc.DataCollectedCallback;
import com.rendavel.rtc.rtc.RtcEngineMarker;
import com.rendavel.rtc.rtc.RtcPlaceholder;

/**
 * Instances come only from the builder, because both constructors are private; after build()
 * exactly one of the two options fields is non-null, and after destroy() neither is.
 */
public class RtcEngineConfig2 {
    /**
     * agora 配置信息
     */
    private AudioOptions agoraEngineOptions;

    private Activity activity;
    /**
     * zego 配置信息
     */
    private VideoOptions zegoEngineOptions;

    private DataCollectedCallback dataCollectedCallback;

    private RtcPlaceholder soundCaptureCallback;

    private long userId;
    private long roomId = 0;
    private String userName;
    private String vendorKey;
    private boolean checkRunnable;

    private boolean useRendaVelCameraEngine;

    /*是否使用电脑模式*/
    private boolean isComputerMode;

    /**
     * Nulls both options objects, the data callback, the user name, vendor key and Activity, and
     * resets the ids and two flags; from then on every getter that reads through an options object
     * returns its fallback value.
     */
    public void destroy() {
        agoraEngineOptions = null;
        zegoEngineOptions = null;
        dataCollectedCallback = null;
        userId = 0;
        roomId = 0;
        userName = null;
        vendorKey = null;
        checkRunnable = false;
        useRendaVelCameraEngine = false;
        activity = null;
        CameraLog.info("rtcEngineOptions all resource released");
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Non-null only for a config built with engine type 2, since only that path creates an
     * AudioOptions holding the callback.
     */
    public RtcEngineMarker getAudioFrameCallBack() {
        if (agoraEngineOptions != null) {
            return agoraEngineOptions.getAudioFrameCallBack();
        }
        return null;
    }

    /**
     * Bitrate lives only in VideoOptions, so a config built with engine type 2 reports 0 even if
     * setBitrate(800) was called on the builder.
     */
    public int getBitrate() {
        if (zegoEngineOptions != null) {
            return zegoEngineOptions.getBitrate();
        }

        return 0;
    }

    /**
     * The -1 fallback equals the builder's default channelProfile, so a type-2 config built
     * without setChannelProfile and any non-2 config both report -1.
     */
    public int getChannelProfile() {
        if (agoraEngineOptions != null) {
            return agoraEngineOptions.getChannelProfile();
        }

        return -1;
    }

    public DataCollectedCallback getDataCollectedCallback() {
        return dataCollectedCallback;
    }

    /**
     * The fallback 2 equals the builder's default orientation, so a type-2 config and a video
     * config built without setOrientation both report 2.
     */
    public int getOrientation() {
        if (zegoEngineOptions != null) {
            return zegoEngineOptions.getOrientation();
        }

        return 2;
    }

    public RtcPlaceholder getSoundCaptureCallback() {
        return null;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVendorKey() {
        return vendorKey;
    }

    /**
     * This and the other VideoOptions-backed boolean getters return false when no VideoOptions is
     * held, which is the case for engine type 2 and after destroy().
     */
    public boolean isCameraRotated() {
        return zegoEngineOptions != null && zegoEngineOptions.isCameraRotated();
    }

    public boolean isCheckRunnable() {
        return checkRunnable;
    }

    public boolean isComputerMode() {
        return isComputerMode;
    }

    /**
     * This and the web-interoperability getter return false unless the config was built with
     * engine type 2 and not yet destroyed.
     */
    public boolean isEnableAudioFrameObserver() {
        return agoraEngineOptions != null && agoraEngineOptions.getEnableAudioFrameObserver();
    }

    public boolean isEnableWebInteroperability() {
        return agoraEngineOptions != null && agoraEngineOptions.getEnableWebInteroperability();
    }

    public boolean isResetLocalSurface() {
        return zegoEngineOptions != null && zegoEngineOptions.getResetLocalSurface();
    }

    public boolean isResetRemoteSurface() {
        return zegoEngineOptions != null && zegoEngineOptions.getResetRemoteSurface();
    }

    public boolean isSuperviseMode() {
        return zegoEngineOptions != null && zegoEngineOptions.isSuperviseMode();
    }

    public boolean useRendaVelCameraEngine() {
        return useRendaVelCameraEngine;
    }

    /**
     * Each constructor fills one options field and leaves the other null, which the null checks in
     * the getters rely on.
     */
    private RtcEngineConfig2(AudioOptions agoraEngineOptions) {
        this.agoraEngineOptions = agoraEngineOptions;
    }

    private RtcEngineConfig2(VideoOptions zegoEngineOptions) {
        this.zegoEngineOptions = zegoEngineOptions;
    }

    /**
     * Accepts settings for both option kinds, but build() keeps only the set that matches
     * engineType; values given for the other kind are discarded.
     */
    public static class RtcEngineConfigBuilder {
        /*agoraOptions*/
        private int channelProfile = -1;

        /*agoraOptions*/
        private boolean enableWebInteroperability;

        /*agoraOptions*/
        private boolean enableAudioFrameObserver;

        /*zegoOptions*/
        private boolean resetLocalSurface;

        /*zegoOptions*/
        private boolean resetRemoteSurface;

        /*zegoOptions*/
        private int bitrate;

        /*zegoOptions*/
        private int orientation = 2;

        /*zegoOptions*/
        private boolean isCameraRotated;

        private RtcEngineMarker audioFrameCallBack;

        private RtcPlaceholder soundCaptureCallback;

        private long roomId;

        private long userId;

        private String userName;

        private String vendorKey;

        private boolean checkRunnable;

        private DataCollectedCallback dataCollectedCallback;

        private boolean useRendaVelCameraEngine;

        private boolean isSuperviseMode;
        /*是否使用电脑模式*/
        private boolean isComputerMode;

        private final Activity activity;

        private final int engineType;

        /**
         * roomType is stored as engineType; in build() the value 2 selects AudioOptions and any
         * other value selects VideoOptions.
         */
        public RtcEngineConfigBuilder(Activity activity, int roomType) {
            this.engineType = roomType;
            this.activity = activity;
        }

        /**
         * Each call creates a new config and a new options object from the builder's current
         * values, so a builder can produce several configs, and later setter calls do not alter
         * configs already built.
         */
        public RtcEngineConfig2 build() {

            RtcEngineConfig2 configBuilder;

            // engine type 2 uses the agora options, every other type the zego options
            if (engineType == 2) {
                // Uses only the four audio-side fields; bitrate, orientation, the rotation and
                // supervise flags and the surface-reset flags are ignored on this path.
                configBuilder = new RtcEngineConfig2(
                        new AudioOptions(
                                channelProfile,
                                enableWebInteroperability,
                                enableAudioFrameObserver,
                                audioFrameCallBack
                        )
                );
            } else {
                // On this path channelProfile, the two audio flags and audioFrameCallBack are
                // dropped, so getChannelProfile() on the result returns -1 and
                // getAudioFrameCallBack() returns null.
                configBuilder = new RtcEngineConfig2(
                        new VideoOptions(
                                bitrate,
                                orientation,
                                isCameraRotated,
                                isSuperviseMode,
                                resetLocalSurface,
                                resetRemoteSurface
                        )
                );
            }

            // These shared fields are copied for both engine types, after the type-specific
            // options object has been chosen above.
            configBuilder.userId = userId;
            configBuilder.roomId = roomId;
            configBuilder.userName = userName;
            configBuilder.vendorKey = vendorKey;
            configBuilder.checkRunnable = checkRunnable;
            configBuilder.dataCollectedCallback = dataCollectedCallback;
            configBuilder.soundCaptureCallback = soundCaptureCallback;
            // The Activity is handed over as given at construction and is later released by the
            // config's destroy().
            configBuilder.activity = activity;
            configBuilder.useRendaVelCameraEngine = useRendaVelCameraEngine;
            configBuilder.isComputerMode = isComputerMode;
            return configBuilder;
        }

        public RtcEngineConfigBuilder resetLocalSurface(boolean resetLocalSurface) {
            this.resetLocalSurface = resetLocalSurface;
            return this;
        }

        public RtcEngineConfigBuilder resetRemoteSurface(boolean resetRemoteSurface) {
            this.resetRemoteSurface = resetRemoteSurface;
            return this;
        }

        public RtcEngineConfigBuilder setAudioFrameCallBack(RtcEngineMarker audioFrameCallBack) {
            this.audioFrameCallBack = audioFrameCallBack;
            return this;
        }

        public RtcEngineConfigBuilder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public RtcEngineConfigBuilder setCameraRotated(boolean cameraRotated) {
            isCameraRotated = cameraRotated;
            return this;
        }

        public RtcEngineConfigBuilder setChannelProfile(int channelProfile) {
            this.channelProfile = channelProfile;
            return this;
        }

        public RtcEngineConfigBuilder setCheckRunnable(boolean checkRunnable) {
            this.checkRunnable = checkRunnable;
            return this;
        }

        public RtcEngineConfigBuilder setComputerMode(boolean computerMode) {
            isComputerMode = computerMode;
            return this;
        }

        public RtcEngineConfigBuilder setDataCollectedCallback(DataCollectedCallback dataCollectedCallback) {
            this.dataCollectedCallback = dataCollectedCallback;
            return this;
        }

        public RtcEngineConfigBuilder setEnableAudioFrameObserver(boolean audioFrameObserver) {
            this.enableAudioFrameObserver = audioFrameObserver;
            return this;
        }

        public RtcEngineConfigBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public RtcEngineConfigBuilder setRoomId(long roomId) {
            this.roomId = roomId;
            return this;
        }

        public RtcEngineConfigBuilder setSoundCaptureCallback(RtcPlaceholder callback) {
            return this;
        }

        public RtcEngineConfigBuilder setSuperviseMode(boolean superviseMode) {
            isSuperviseMode = superviseMode;
            return this;
        }

        public RtcEngineConfigBuilder setUseRendaVelCameraEngine(boolean useRendaVelCameraEngine) {
            this.useRendaVelCameraEngine = useRendaVelCameraEngine;
            return this;
        }

        public RtcEngineConfigBuilder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public RtcEngineConfigBuilder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public RtcEngineConfigBuilder setVendorKey(String vendorKey) {
            this.vendorKey = vendorKey;
            return this;
        }

        public RtcEngineConfigBuilder setWebInteroperability(boolean webInteroperability) {
            this.enableWebInteroperability = webInteroperability;
            return this;
        }
    }
}
