/*
 * Callback run on dismissal, taking no arguments.
 */
package ui.dialog;

public interface DismissListener {
    void onDismiss();
}
