// Stand-in for the app maker's video compressor library (a MediaCodec transcoder), which can't be had.
// Transcoding is a device codec engine: launch() reports an error, and RendavelLargeFileUploader then
// uploads the uncompressed file.
package com.rendavel.videocompressor;

import android.content.Context;

import com.rendavel.videocompressor.util.VideoCompressListener;

public class VideoCompressorBuilder {
    private VideoCompressListener listener;

    public static VideoCompressorBuilder with(Context context) {
        return new VideoCompressorBuilder();
    }

    public VideoCompressorBuilder load(String path) {
        return this;
    }

    public VideoCompressorBuilder setOutput(String path) {
        return this;
    }

    public VideoCompressorBuilder setOutWidth(int width) {
        return this;
    }

    public VideoCompressorBuilder setOutHeight(int height) {
        return this;
    }

    public VideoCompressorBuilder setFrameRate(int frameRate) {
        return this;
    }

    public VideoCompressorBuilder setBitrate(int bitrate) {
        return this;
    }

    public VideoCompressorBuilder setProgressListener(VideoCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        if (listener != null) {
            listener.onError(new UnsupportedOperationException("no video transcoder"));
        }
    }
}
