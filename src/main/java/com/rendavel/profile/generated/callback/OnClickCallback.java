package com.rendavel.profile.generated.callback;

import android.view.View;

/**
 * Forwards a view click to a Listener together with an integer source id fixed at construction, so
 * one listener can serve several views and tell them apart.
 */
public final class OnClickCallback implements android.view.View.OnClickListener {
    final Listener mListener;

    final int mSourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
