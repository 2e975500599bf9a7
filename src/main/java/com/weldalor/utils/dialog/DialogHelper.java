package com.weldalor.utils.dialog;

public class DialogHelper {

    /**
     * A dialog that dialogqueue.DialogManager shows when its turn comes.
     */
    public interface ShowableDialog {
        void show();
    }
}
