package cn.cydevex.web;

import android.content.Context;

/** The one shared player of the pages' audio.start; its tag is the url it plays. */
public class VoicePlayer extends DependentVoicePlayer {
    private static final VoicePlayer sInstance = new VoicePlayer();
    private String mTag = "";

    public static VoicePlayer instance() {
        return sInstance;
    }

    public String getTag() {
        return mTag;
    }

    /** The listener hears the player while it plays tag. */
    public void registerOnStatusChangedListener(String tag, IWebBridge.VoicePlayerListener listener) {
        setOnStatusChangedListener(status -> {
            if (tag.equals(mTag)) {
                listener.onStatusChanged(status);
            }
        });
    }

    public void play(Context context, String url) {
        mTag = url;
        play(context, url, 1);
    }

    public void forceStop() {
        stop();
    }
}
