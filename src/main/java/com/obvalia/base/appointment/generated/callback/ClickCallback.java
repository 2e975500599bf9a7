/*
 * Lets one listener handle clicks from many views: each instance carries a fixed source id, which
 * onClick passes on with the clicked view.
 */
package com.obvalia.base.appointment.generated.callback;

import android.view.View;

// Forwards clicks to the listener together with the source id.
public final class ClickCallback implements View.OnClickListener{

    final ClickCallbackListener mListener;

    final int mSourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId){
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The constructor does not check the listener, so a null one fails here on the first
        // click.
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface ClickCallbackListener {

        void _internalCallbackOnClick(int sourceId, View view);
    }

}
