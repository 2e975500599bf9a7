/*
 * Shows a full-window microphone permission notice by attaching itself directly to the activity's
 * decor view rather than using a dialog. show() reuses an overlay already found under the
 * viewAudioPermission id, or inflates one and adds it. onBackPressed() removes it and returns true
 * so the activity can skip its own back handling. The confirm button, or a tap outside the inner
 * frame while blank-click cancel is on, removes the overlay from its parent.
 */
package com.alvevel.business.widget.voice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.velraria.utils.DeviceUtils;

import com.obvalia.talk.baseui.widgets.CornerImageView;
import app.media2.BitmapUtil;

import app.resources3.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public class AudioPermissionAlert extends FrameLayout implements View.OnClickListener {


    public interface OnAudioPermissionDialogClick {
    }

    private View alertDlgFrame;
    private Button bnConfirm;
    /**
     * True by default, so a tap outside alertDlgFrame closes the overlay;
     * setClickBlankCancel(false) keeps it open.
     */
    private boolean mClickBlankCancel = true;

    private OnAudioPermissionDialogClick mOnAudioPermissionDialogClick;

    public AudioPermissionAlert(Context context) {
        this(context, null);
    }

    public AudioPermissionAlert(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPermissionAlert(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes the overlay only while it is VISIBLE, so a hidden overlay stays attached. Once
     * removed, the next show() finds nothing under the id and inflates a new one.
     */
    private void dismiss() {
        if (getVisibility() == VISIBLE) {
            ViewGroup p = (ViewGroup) getParent();
            if (p != null)
                p.removeView(this);
        }
    }

    /**
     * Activity 需要在 onBackPressed 的时候进行调用
     *
     * @param activity 当前Activity,
     * @return 是否有弹窗显示，如果有弹窗显示，就终止掉 onBackPressed 的执行
     */
    public static boolean onBackPressed(Activity activity) {
        FrameLayout vg = (FrameLayout) activity.getWindow().getDecorView();
        // Returns true even when dismiss() leaves a non-visible overlay in place.
        AudioPermissionAlert alert = vg.findViewById(ResourceIds.viewAudioPermission);
        if (alert != null) {
            alert.dismiss();
            return true;
        }
        return false;
    }

    private void setOnAudioPermissionDialogClick(OnAudioPermissionDialogClick delegate) {
    }

    /**
     * 弹出录音权限提示框
     *
     * @param activity 当前Activity
     * @param delegate 点击回调
     * @return 弹窗，activity 为空时返回 null
     */
    public static AudioPermissionAlert show(Activity activity, OnAudioPermissionDialogClick delegate) {
        if (activity == null) {
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout vg = (FrameLayout) activity.getWindow().getDecorView();
        // Reuse depends on the inflated layout's root carrying this id; otherwise each call would
        // add another overlay.
        AudioPermissionAlert alert = vg.findViewById(ResourceIds.viewAudioPermission);
        if (alert == null) {
            // attachToRoot is false so the XML root's layout params are built for the decor view.
            // addView then places the overlay last, above the activity content.
            alert = (AudioPermissionAlert) inflater.inflate(LayoutIds.dlg_audio_permission,
                    vg, false);
            vg.addView(alert);
        }
        alert.setOnAudioPermissionDialogClick(delegate);
        return alert;
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss, so any view routed here closes the overlay.
        int res_id = v.getId();
        if (ResourceIds.bnConfirm == res_id) {
            dismiss();
        } else {
            dismiss();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        alertDlgFrame = findViewById(ResourceIds.alertDlgFrame);
        (bnConfirm = findViewById(ResourceIds.bnConfirm)).setOnClickListener(this);
        CornerImageView imvIcon = findViewById(ResourceIds.imvIcon);
        imvIcon.setImageDrawable(BitmapUtil.getDrawableUnThrow(getContext(), DrawableIds.audio_permission_alert));
        // A 20dp radius is converted to pixels and applied to all four corners.
        int radiu = DeviceUtils.dpToPx(20.0F, getContext());
        imvIcon.setCorner(radiu, radiu, radiu, radiu);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Rect frame = new Rect();

            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();

            alertDlgFrame.getGlobalVisibleRect(frame);

            // Only a press outside the frame's visible rectangle can dismiss; presses inside it do
            // nothing.
            if (!frame.contains(x, y)) {
                if (mClickBlankCancel) {
                    dismiss();
                }
            }
        }
        // Consumes every event, so touches never reach views beneath the overlay.
        return true;
    }

    public AudioPermissionAlert setClickBlankCancel(boolean click) {
        this.mClickBlankCancel = click;
        return this;
    }

    public AudioPermissionAlert setConfirmTip(String content) {
        bnConfirm.setText(content);
        return this;
    }
}
