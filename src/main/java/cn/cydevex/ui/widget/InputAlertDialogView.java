/*
 * Shows a dialog overlay with a title, a text field and confirm/cancel buttons inside an
 * activity's root view, and reports the user's choice along with the trimmed input. showDlg
 * resolves the root activity, dismisses any view already holding the shared id, and builds a
 * hidden instance. show then attaches it and asks DeviceUtils to show the soft keyboard for the
 * field. Button taps dismiss and report the text. The back key and outside taps, which cancelAble
 * gates, report false with null input.
 */
package cn.cydevex.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cydevex.ui.ActivityViewUtils;

import app.resources4.ViewIds;
import app.res2.LayoutIds;

import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;

public class InputAlertDialogView extends FrameLayout implements OnClickListener {
    public interface InputAlertListener {
        void onAlertDlgClicked(boolean confirm, String inputContent);
    }

    private ViewGroup rootView;
    private View alertDlgFrame;
    private TextView title;
    private EditText etInput;
    /**
     * The listener receives the trimmed field text from button taps, and null from the back key or
     * an outside tap.
     */
    private InputAlertListener inputAlertListener;
    private boolean cancelAble = true;

    /**
     * Unlike the other methods here, this does not resolve the root activity, so the result
     * depends on the activity passed in.
     */
    public static InputAlertDialogView getDlgView(Activity activity) {
        View rootView = ActivityViewUtils.getRootView(activity);
        if (rootView == null) {
            return null;
        }

        return rootView.findViewById(ViewIds.view_input_alert_dlg);
    }

    /**
     * A layoutId of zero or below selects the default layout. A custom layout must contain every
     * id looked up below, because each one is used without a null check.
     */
    public InputAlertDialogView(int layoutId, String title, String inputText,
                                 Activity activity, final InputAlertListener listener) {
        super(activity);
        if (layoutId <= 0) {
            layoutId = LayoutIds.view_input_alert_dlg;
        }
        LayoutInflater.from(activity).inflate(layoutId, this);
        setId(ViewIds.view_input_alert_dlg);
        // Starts hidden so that show's GONE check attaches it on the first call.
        setVisibility(View.GONE);
        setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootView = ActivityViewUtils.getRootView(activity);

        alertDlgFrame = findViewById(ViewIds.alertDlgFrame);
        this.title = findViewById(ViewIds.title);
        etInput = findViewById(ViewIds.etInput);
        findViewById(ViewIds.bnConfirm).setOnClickListener(this);
        findViewById(ViewIds.bnCancel).setOnClickListener(this);

        this.inputAlertListener = listener;
        this.title.setText(title);
        etInput.setText(inputText);
    }

    public static boolean isShowing(Activity activity) {
        InputAlertDialogView dlgView = getDlgView(activity);
        return dlgView != null && dlgView.isShowing();
    }

    /**
     * With cancelAble set, the dialog closes and reports (false, null); otherwise the press is
     * consumed and nothing else happens.
     */
    public static boolean onBackPressed(Activity activity) {
        activity = ActivityViewUtils.getRootActivity(activity);
        InputAlertDialogView dlgView = getDlgView(activity);
        if (dlgView != null && dlgView.isShowing()) {
            if (dlgView.cancelAble) {
                dlgView.dismiss();
                InputAlertListener listener = dlgView.inputAlertListener;
                if (listener != null) {
                    listener.onAlertDlgClicked(false, null);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Layout id 0 takes the default layout in the constructor.
     */
    public static InputAlertDialogView showDlg(String title, String promptText,
                                          Activity activity, final InputAlertListener listener) {
        return showDlg(0, title, promptText, activity, listener);
    }

    public static InputAlertDialogView showDlg(int layoutId, String title, String promptText,
                                          Activity activity, final InputAlertListener listener) {
        activity = ActivityViewUtils.getRootActivity(activity);
        ViewGroup rootView = ActivityViewUtils.getRootView(activity);
        if (rootView == null) {
            DebugLog.d("getRootView failed: " + activity.getLocalClassName());
            return null;
        }

        // Replaces rather than stacks: an existing dialog is dismissed without calling its
        // listener.
        InputAlertDialogView dlgView = getDlgView(activity);
        if (dlgView != null) {
            dlgView.dismiss();
        }

        InputAlertDialogView alertDialogView = new InputAlertDialogView(layoutId,title, promptText, activity, listener);
        alertDialogView.show();
        return alertDialogView;
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void dismiss() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            rootView.removeView(this);
        }
    }

    public void show() {
        if (View.GONE == getVisibility()) {
            setVisibility(View.VISIBLE);
            rootView.addView(this);

            // The keyboard is requested only after the view has been added, so the field is
            // already attached to the root view.
            DeviceUtils.showSoftInput(etInput, getContext());
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener, a button tap neither dismisses nor reports. Both buttons pass the
        // trimmed text, so "  abc " arrives as "abc" with either choice.
        if (inputAlertListener != null) {
            dismiss();
            inputAlertListener.onAlertDlgClicked(v.getId() == ViewIds.bnConfirm,
                    etInput.getText().toString().trim());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // cancelAble is checked first, so no bounds work is done when blank-area taps cannot
        // cancel.
        if (cancelAble && event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect frame = new Rect();
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            alertDlgFrame.getGlobalVisibleRect(frame);

            if (!frame.contains(x, y)) {
                dismiss();
                if (inputAlertListener != null) {
                    inputAlertListener.onAlertDlgClicked(false, null);
                }
            }
        }
        return true; //防止点击透传到父View
    }

    public void setCancelTip(String tip) {
        TextView tvCancel = findViewById(ViewIds.bnCancel);
        tvCancel.setText(tip);
    }

    public void setConfirmTip(String tip) {
        TextView tvConfirm = findViewById(ViewIds.bnConfirm);
        tvConfirm.setText(tip);
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    /**
     * Takes an android.text.InputType flag combination, passed unchanged to the field.
     */
    public void setInputType(int inputType) {
        etInput.setInputType(inputType);
    }

    public void setSingleLine(boolean enable) {
        etInput.setSingleLine(enable);
    }
}
