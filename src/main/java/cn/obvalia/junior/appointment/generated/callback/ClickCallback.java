/*
 * Turns a view click into a call on one listener, tagged with a fixed source id so a single
 * listener can tell several clickable views apart.
 */
package cn.obvalia.junior.appointment.generated.callback;

public final class ClickCallback implements android.view.View.OnClickListener {
    final OnClickCallbackListener mListener;
    final int mSourceId;
    public ClickCallback(OnClickCallbackListener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View v) {
        this.mListener._internalCallbackOnClick(mSourceId, v);
    }
    public interface OnClickCallbackListener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
