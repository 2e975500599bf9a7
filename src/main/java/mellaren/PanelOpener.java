/*
 * Opens AR, IM and input panels and a per-uid attention dialog; openIMPanel returns a long.
 */
package mellaren;

public interface PanelOpener {
    void openARPanel();

    void openAttentionDialog(long uid);

    long openIMPanel();

    void openInputPanel(String text);
}
