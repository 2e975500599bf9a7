package com.obvalia.baselogic.popup.dialog.parentcheck;

import android.app.Activity;

import com.obvalia.baselogic.popup.dialog.ParentCheckDialog;

/**
 * 家长验证对话框的显示接口
 */
public interface ParentCheckDialogShower {
    /**
     * 显示对话框
     */
    void showDlg(final Activity activity, boolean isTeacher, final ParentCheckDialog.DismissCallback runnable);
}
