/*
 * Shows a confirm/cancel dialog as a full-size overlay inside an activity's root view, with a
 * title, a message, an optional title icon and an optional check box. showDlg and showForceDlg
 * resolve the root activity, dismiss any dialog already carrying the shared view id, and build a
 * new one that starts hidden. show then makes it visible and adds it to the root view, and dismiss
 * reverses both steps. The two buttons, the back key and, when enabled, a tap outside the dialog
 * frame all report to the AlertListener, with true only for the confirm button. canCancel decides
 * whether button taps and the back key actually remove the dialog.
 */
package cn.cydevex.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cydevex.ui.ActivityViewUtils;

import com.rendavel.syvetor.ColorResourceIds;
import app.resources4.ViewIds;
import app.res2.LayoutIds;
import app.res2.StringIds;

import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;

public class AlertDialogView extends FrameLayout implements OnClickListener {
    public interface AlertListener {
        void onAlertDlgClicked(boolean confirm);
    }
    public interface BlankClickListener{

    }

    /**
     * The root view captured at construction; show and dismiss add this frame to it and remove it
     * from it.
     */
    private ViewGroup rootView;
    /**
     * The visible dialog box; touches outside its on-screen bounds count as blank-area taps.
     */
    private View alertDlgFrame;
    private LinearLayout vgTitle;
    private TextView tvTitle;
    private TextView textMessage;
    private ImageView imvTitleIcon;
    private CheckBox checkBox;
    private AlertListener alertListener;
    /**
     * When true, a blank-area tap dismisses the dialog and reports cancel.
     */
    private boolean mClickBlankCancel = true;
    /**
     * When false, button taps and the back key still notify the listener, but the dialog stays on
     * screen.
     */
    private boolean canCancel = true;

    /**
     * Inflates nothing and leaves every field unset; the dialog behaviour below relies on the
     * four-argument constructor.
     */
    public AlertDialogView(Context context) {
        super(context);
    }

    private static AlertDialogView getDlgView(Activity activity) {
        // Resolves the root activity itself, so callers may pass any activity.
        View rootView = ActivityViewUtils.getRootView(ActivityViewUtils.getRootActivity(activity));
        if (rootView == null) {
            return null;
        }

        return rootView.findViewById(ViewIds.view_alert_dlg);
    }

    /**
     * Built hidden so that the first show call passes its GONE check and attaches the view. A null
     * or empty title falls back to the default title string resource.
     */
    public AlertDialogView(CharSequence title, CharSequence text, Activity activity, final AlertListener listener) {
        super(activity);
        LayoutInflater.from(activity).inflate(LayoutIds.view_alert_dlg, this);
        setId(ViewIds.view_alert_dlg);
        setVisibility(View.GONE);
        setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootView = ActivityViewUtils.getRootView(activity);

        alertDlgFrame = findViewById(ViewIds.alertDlgFrame);
        vgTitle = findViewById(ViewIds.vgTitle);
        tvTitle = findViewById(ViewIds.title);
        textMessage = findViewById(ViewIds.textMessage);
        imvTitleIcon = findViewById(ViewIds.imvTitleIcon);
        checkBox = findViewById(ViewIds.checkBox);
        checkBox.setVisibility(View.GONE);
        // Lets link spans in the check box text respond to taps.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(ViewIds.bnConfirm).setOnClickListener(this);
        findViewById(ViewIds.bnCancel).setOnClickListener(this);

        this.alertListener = listener;

        textMessage.setText(text);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(getResources().getString(StringIds.alert_dlg_default_title));
        }
    }

    public static boolean isShowing(Activity activity) {
        AlertDialogView dlgView = getDlgView(activity);
        return dlgView != null && dlgView.isShowing();
    }

    /**
     * Handles the back press whenever a visible dialog exists, even when canCancel is false; the
     * listener always gets false here, so a forced dialog reports cancel but stays.
     */
    public static boolean onBackPressed(Activity activity) {
        activity = ActivityViewUtils.getRootActivity(activity);
        AlertDialogView dlgView = getDlgView(activity);
        if (dlgView != null && dlgView.isShowing()) {
            if (dlgView.canCancel) {
                dlgView.dismiss();
            }
            AlertListener listener = dlgView.alertListener;
            if (listener != null) {
                listener.onAlertDlgClicked(false);
            }
            return true;
        }
        return false;
    }

    public static AlertDialogView showDlg(CharSequence text,
                                          Activity activity, AlertListener listener) {
        return showDlg(null, text, activity, listener);
    }

    /**
     * Builds a dialog with no cancel button and no blank-area dismissal, whose taps never remove
     * it. It stays until dismiss is called on it, which the next showDlg or showForceDlg call also
     * does.
     */
    public static AlertDialogView showForceDlg(CharSequence title, CharSequence text, Activity activity, AlertListener listener) {
        activity = ActivityViewUtils.getRootActivity(activity);
        ViewGroup rootView = ActivityViewUtils.getRootView(activity);
        if (rootView == null) {
            DebugLog.d("getRootView failed: " + activity.getLocalClassName());
            return null;
        }

        AlertDialogView dlgView = getDlgView(activity);
        if (dlgView != null) {
            dlgView.dismiss();
        }

        AlertDialogView alertDialogView = new AlertDialogView(title, text, activity, listener);
        alertDialogView.setClickBlankCancel(false);
        alertDialogView.setCancelButtonVisible(false);
        alertDialogView.setCanCancel(false);
        alertDialogView.show();
        return alertDialogView;
    }

    /**
     * Confirm opens the permission settings through DeviceUtils; cancel is hidden, so only confirm
     * is offered.
     */
    @Deprecated
    public static void showPromptGrantDlg(final Activity activity, String text) {
        AlertDialogView dialogView = showDlg(text, activity, new AlertListener() {
            @Override
            public void onAlertDlgClicked(boolean confirm) {
                if (confirm) {
                    DeviceUtils.startPermissionSettings(activity);
                }
            }
        });
        // dialogView is null when no root view was found.
        if (dialogView != null) {
            dialogView.setCancelButtonVisible(false)
                    .setConfirmTip(activity.getString(StringIds.permission_grant_confirm))
                    .setConfirmTipTextColor(ColorResourceIds.main_green);
        }
    }

    /**
     * Same replace-then-show flow as showForceDlg, but with the default cancel behaviour: cancel
     * button shown, blank-area taps and canCancel both enabled.
     */
    public static AlertDialogView showDlg(CharSequence title, CharSequence text,
                                          Activity activity, final AlertListener listener) {
        activity = ActivityViewUtils.getRootActivity(activity);
        ViewGroup rootView = ActivityViewUtils.getRootView(activity);
        if (rootView == null) {
            DebugLog.d("getRootView failed: " + activity.getLocalClassName());
            return null;
        }

        AlertDialogView dlgView = getDlgView(activity);
        if (dlgView != null) {
            dlgView.dismiss();
        }

        AlertDialogView alertDialogView = new AlertDialogView(title, text, activity, listener);
        alertDialogView.show();
        return alertDialogView;
    }

    /**
     * Colours the inner dialog root rather than this full-screen frame.
     */
    @Override
    public void setBackgroundColor(int color) {
        findViewById(ViewIds.alertDlgRoot).setBackgroundColor(color);
    }

    public void setBlankClickListener(BlankClickListener blankClickListener){}


    /**
     * 预设置隐藏取消按钮
     *
     * @return AlertDialogView
     */
    public AlertDialogView setCancelButtonVisible(boolean visible) {
        // Can only hide; passing true does not bring back a button hidden earlier.
        if (!visible) {
            findViewById(ViewIds.bnCancel).setVisibility(View.GONE);
            findViewById(ViewIds.viewButtonDivider).setVisibility(View.GONE);
        }
        return this;
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE ? true : false;
    }

    /**
     * The visibility check makes repeated calls harmless, and resetting to GONE lets a later show
     * attach the same instance again.
     */
    public void dismiss() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            rootView.removeView(this);
        }
    }

    /**
     * Only acts from GONE, so a second call does not try to add a view that already has a parent,
     * which ViewGroup.addView would reject.
     */
    public void show() {
        if (View.GONE == getVisibility()) {
            setVisibility(View.VISIBLE);
            rootView.addView(this);
        }
    }

    public boolean isShowCheckBox(){
        return checkBox.getVisibility() == View.VISIBLE;
    }

    public boolean isChecked(){
        return checkBox.isChecked();
    }

    /**
     * When clearSelfListener is false, a listener sets the box back to the given state on every
     * change, so it stays locked. When true, no listener is set here and the box toggles freely,
     * unless an earlier call left one in place.
     */
    public AlertDialogView showCheckBox(final boolean checked, boolean clearSelfListener, CharSequence text){
        checkBox.setChecked(checked);
        if (!clearSelfListener) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Restoring the state fires the listener once more, but setting the box to its
                    // current state causes no further change, so this stops after one round.
                    checkBox.setChecked(checked);
                }
            });
        }
        checkBox.setText(text);
        checkBox.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Registered only on the two buttons; the confirm button's id yields true and the cancel
     * button yields false.
     */
    @Override
    public void onClick(View v) {
        if (canCancel) {
            dismiss();
        }
        if (alertListener != null) {
            alertListener.onAlertDlgClicked(v.getId() == ViewIds.bnConfirm);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect frame = new Rect();
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            alertDlgFrame.getGlobalVisibleRect(frame);

            // A tap outside the frame is ignored when mClickBlankCancel is false, which is how
            // showForceDlg keeps its dialog up.
            if (!frame.contains(x, y) && mClickBlankCancel) {
                dismiss();
                if (alertListener != null) {
                    alertListener.onAlertDlgClicked(false);
                }
            }
        }
        return true; //防止点击透传到父View
    }

    public AlertDialogView setClickBlankCancel(boolean cancel){
        this.mClickBlankCancel = cancel;
        return this;
    }

    public AlertDialogView setTitleDrawable(Drawable drawable){
        // A null drawable hides the icon instead of showing an empty image.
        if (drawable != null) {
            imvTitleIcon.setVisibility(View.VISIBLE);
            imvTitleIcon.setImageDrawable(drawable);
            return this;
        }
        imvTitleIcon.setVisibility(View.GONE);
        return this;
    }

    public AlertDialogView setTitleGravity(int gravity){
        // Vertical centring is always added, e.g. Gravity.START gives a start-aligned, vertically
        // centred title.
        vgTitle.setGravity(gravity | Gravity.CENTER_VERTICAL);
        return this;
    }

    public AlertDialogView setConfirmTip(String tip) {
        TextView tvConfirm = findViewById(ViewIds.bnConfirm);
        tvConfirm.setText(tip);
        return this;
    }

    /**
     * Expects a colour resource id, which is resolved through getColor, not a packed ARGB value.
     */
    public AlertDialogView setConfirmTipTextColor(int color) {
        TextView tvConfirm = findViewById(ViewIds.bnConfirm);
        tvConfirm.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    public AlertDialogView setCancelTip(String tip) {
        TextView tvCancel = findViewById(ViewIds.bnCancel);
        tvCancel.setText(tip);
        return this;
    }

    /**
     * Like setConfirmTipTextColor, this takes a resource id.
     */
    public AlertDialogView setCancelTipTextColor(int color) {
        TextView tvCancel = findViewById(ViewIds.bnCancel);
        tvCancel.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    /**
     * Not chainable, unlike the other setters; it does not change the buttons or the blank-area
     * flag.
     */
    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public AlertDialogView setTextMessageGravity(int gravity) {
        textMessage.setGravity(gravity);
        return this;
    }
}
