/*
 * Entry point for showing the parent-check dialog. showDlg first reports a popup event. It then
 * hands the activity, the dialect flag and the dismiss callback to the static override if one was
 * installed through setParentCheck. Otherwise it uses the default parentcheck.ParentCheckDialog.
 */
package com.obvalia.baselogic.popup.dialog;

import android.app.Activity;

import com.obvalia.baselogic.popup.dialog.parentcheck.ParentCheckDialogShower;
import com.obvalia.data.EventReporter;

public class ParentCheckDialog {
    /**
     * Process-wide override. When null, showDlg falls back to the long-press parentcheck.ParentCheckDialog.
     */
    private static ParentCheckDialogShower iParentCheck;
    public static final String K_EVENT_OFFICIAL_CLASS_SCHEDULE = "Book_Mini_Class";

    public static void setParentCheck(ParentCheckDialogShower iParentCheck) {
        ParentCheckDialog.iParentCheck = iParentCheck;
    }

    public interface DismissCallback {
        void onDismiss(int teacherId);
    }

    /**
     * The event is reported before either path runs, so it is counted whether the override or the
     * default shows the dialog.
     */
    public void showDlg(Activity owner, boolean isNeedCheckDialect, DismissCallback dismissCallback) {
        EventReporter.reportEvent(owner, K_EVENT_OFFICIAL_CLASS_SCHEDULE, "家长验证弹出");
        if (iParentCheck == null) {
            com.obvalia.baselogic.popup.dialog.parentcheck.ParentCheckDialog dialog =
                    new com.obvalia.baselogic.popup.dialog.parentcheck.ParentCheckDialog();
            dialog.showDlg(owner, isNeedCheckDialect, dismissCallback);
        } else {
            iParentCheck.showDlg(owner, isNeedCheckDialect, dismissCallback);
        }
    }
}
