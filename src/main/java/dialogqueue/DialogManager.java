/*
 * Shows queued dialogs one at a time through a single shared instance. requestShow enqueues a
 * holder and shows it at once only if nothing is showing. Callers must call over when a dialog
 * ends.
 */
package dialogqueue;

import java.util.concurrent.ConcurrentLinkedQueue;

public class DialogManager {
    private ConcurrentLinkedQueue<DialogHolder> dialogQueue = new ConcurrentLinkedQueue<>();
    private volatile boolean showing = false;

    public static DialogManager getInstance() {
        return InstanceHolder.get();
    }

    private DialogManager() {
    }

    /**
     * The instance is created when this holder class is first initialized, on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        private static DialogManager instance = new DialogManager();

        static DialogManager get() {
            return instance;
        }
    }

    /**
     * A holder with a null dialog is removed and the next holder is tried.
     */
    private synchronized void showNext() {
        DialogHolder dialogHolder = this.dialogQueue.poll();
        while (dialogHolder != null) {
            com.weldalor.utils.dialog.DialogHelper.ShowableDialog dialog = dialogHolder.getDialog();
            if (dialog != null) {
                // The flag is set before show, so a requestShow made during show only enqueues and
                // a second dialog is not shown.
                this.showing = true;
                dialog.show();
                return;
            }
            dialogHolder = this.dialogQueue.poll();
        }
    }

    /**
     * Clears the flag and shows the next non-null holder. If none remains, showing stays false
     * until the next requestShow.
     */
    public synchronized void over() {
        this.showing = false;
        showNext();
    }

    public synchronized boolean requestShow(DialogHolder dialogHolder) {
        boolean result = this.dialogQueue.offer(dialogHolder);
        if (!this.showing) {
            showNext();
        }
        return result;
    }
}
