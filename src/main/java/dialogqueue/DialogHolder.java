/*
 * Mutable wrapper around one ShowableDialog waiting in DialogManager's queue. The dialog can be
 * replaced or nulled before its turn, and a null dialog makes the manager skip the holder.
 */
package dialogqueue;

public class DialogHolder {
    private com.weldalor.utils.dialog.DialogHelper.ShowableDialog dialog;

    public DialogHolder(com.weldalor.utils.dialog.DialogHelper.ShowableDialog dialog) {
        this.dialog = dialog;
    }

    public com.weldalor.utils.dialog.DialogHelper.ShowableDialog getDialog() {
        return this.dialog;
    }

    public void setDialog(com.weldalor.utils.dialog.DialogHelper.ShowableDialog dialog) {
        this.dialog = dialog;
    }
}
