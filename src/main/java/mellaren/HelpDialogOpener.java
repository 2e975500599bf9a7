/*
 * Single no-argument method that opens a help dialog.
 */
package mellaren;

public interface HelpDialogOpener {
    void openHelpDialog();
}
