package cn.cydevex.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/** A MediaPlayer for sound only; init sets the source and prepares it asynchronously. */
public class AudioPlayer extends MediaPlayer {

    /** The prepared or error listener tells how it went. */
    public void init(Context context, Uri uri) {
        try {
            setDataSource(context, uri);
            prepareAsync();
        } catch (IOException | IllegalStateException e) {
            if (mErrorListener != null) {
                mErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
            }
        }
    }

    private OnErrorListener mErrorListener;

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mErrorListener = listener;
        super.setOnErrorListener(listener);
    }
}
