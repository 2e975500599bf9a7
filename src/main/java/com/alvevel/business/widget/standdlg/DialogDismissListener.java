package com.alvevel.business.widget.standdlg;

/**
 * Told when a standard dialog is dismissed; subclasses override what they need.
 */
public class DialogDismissListener {
    public void onDialogDismiss() {
    }
}
