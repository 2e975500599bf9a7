/*
 * Adapts View.OnClickListener to one ClickHandler that can serve many views: each instance carries
 * a source id, and onClick forwards that id with the clicked view, so the handler can tell which
 * view fired.
 */
package cn.obvalia.picture.generated.callback;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;
    public ClickCallback(ClickHandler mListener, int mSourceId) {
        this.mListener = mListener;
        this.mSourceId = mSourceId;
    }

    @Override
    public void onClick(View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    public interface ClickHandler {
        public void _internalCallbackOnClick(int sourceId, View callbackArg_0) ;
    }
}
