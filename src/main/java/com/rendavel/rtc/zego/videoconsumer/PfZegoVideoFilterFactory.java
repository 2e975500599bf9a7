/*
 * Keeps a single filter instance: create returns the same object until destroy releases its
 * renderer and drops it, so the next create builds a fresh filter.
 */
package com.rendavel.rtc.zego.videoconsumer;

import com.zego.zegoavkit2.videofilter.ZegoVideoFilter;
import com.zego.zegoavkit2.videofilter.ZegoVideoFilterFactory;

public class PfZegoVideoFilterFactory extends ZegoVideoFilterFactory {

    private PfZegoVideoFilter mFilter;

    @Override
    public PfZegoVideoFilter create() {
        if (mFilter == null) {
            mFilter = new PfZegoVideoFilter();
        }
        return mFilter;
    }

    @Override
    public void destroy(ZegoVideoFilter videoFilter) {
        if (mFilter != null) {
            mFilter.destroyResources();
        }
        mFilter = null;
    }
}
