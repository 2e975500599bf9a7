package com.obvalia.utils.dialog;

/**
 * A shown dialog as its users hold it: something that can be dismissed, and tells its listener
 * when it was.
 */
public interface DialogDismissEvent {
    void dismiss();

    interface DismissListener {
        void onDismiss(DialogDismissEvent event);
    }
}
