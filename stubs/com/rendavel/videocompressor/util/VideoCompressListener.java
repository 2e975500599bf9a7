// Stand-in for the app maker's video compressor library: progress runs from 0 to 1.
package com.rendavel.videocompressor.util;

public interface VideoCompressListener {
    void onProgress(float progress);

    void onError(Exception e);
}
