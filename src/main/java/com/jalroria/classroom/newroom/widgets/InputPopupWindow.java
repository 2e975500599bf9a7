/*
 * Shows a full-width text box at the bottom of an activity, with the soft keyboard, and hands
 * non-empty text to a send listener. The constructor inflates the layout and wires the keyboard
 * send action and a length watcher. setHint and setOnActionListener configure the popup, and
 * show() makes it focusable, places it and then raises the keyboard. After a send the text is
 * cleared, the keyboard hidden and the popup dismissed, so the next show() starts empty.
 */
package com.jalroria.classroom.newroom.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.toast.ToastActivityTracker;

import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.StringResources;
import com.jalroria.classroom.ViewIds;

public class InputPopupWindow extends PopupWindow {

    private final Activity mContext;
    private final EditText edt;
    private final InputMethodManager im;
    /**
     * Set through setOnActionListener and may stay null; a send then still clears the box and
     * dismisses the popup, but the text goes nowhere.
     */
    private OnActionSendListener mOnActionListener;

    public interface OnActionSendListener{
        void onActionSend(String content);
    }

    public InputPopupWindow(Activity context) {
        mContext = context;

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(context.getLayoutInflater().inflate(LayoutIds.activity_class_course_room_input_pop, null));
        // Lets the popup take keyboard input, and ADJUST_RESIZE resizes the window when the soft
        // keyboard appears.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        edt = (EditText) getContentView().findViewById(ViewIds.edt_text);
        im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 设置键盘点击监听
        edt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(v.getText().toString())){
                    if (mOnActionListener != null){
                        // The listener gets the text before the box is cleared; swapping these
                        // steps would hand it an empty string.
                        mOnActionListener.onActionSend(v.getText().toString());
                    }
                    v.setText("");
                    if (im != null){
                        //隐藏键盘
                        im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    dismiss();
                }

               // Send and Done are consumed even when the box is empty, so an empty submit neither
               // dismisses the popup nor falls through to default handling.
               return true;
            }
            return false;
        });
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only warns: at 300 characters or more, a short toast appears on each
                // further change, but the text is not cut.
                if(String.valueOf(edt.getText()).length() >= 300){
                    Activity a = mContext;
                    if(a != null) {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(StringResources.ask_for_help_word_limit_toast);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public void setHint(String hint) {
        if (edt != null && !TextUtils.isEmpty(hint)){
            edt.setHint(hint);
        }
    }

    public void setOnActionListener(OnActionSendListener listener){
        mOnActionListener = listener;
    }

    public void show(){
        // Focus must be enabled before showAtLocation so the EditText in the popup can receive key
        // input.
        setFocusable(true);
        if(mContext != null) {
            showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The keyboard request is posted on the activity's decor view to run 100 ms after the
            // popup is placed.
            mContext.getWindow().getDecorView().postDelayed(() -> {
                if (im != null) {
                    im.showSoftInput(edt, 0);
                }
            }, 100);
        }

    }
}
