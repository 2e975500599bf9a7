/*
 * Receives memory-pressure callbacks, which BaseController forwards to the image loader.
 */
package com.obvalia.baselogic.base;

import android.content.Context;

public interface MemoryListener {
    void onLowMemory(Context context);

    void onTrimMemory(Context context, int level);
}
