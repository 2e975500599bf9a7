package mellaren;

/**
 * Called with the selected areffect.Effect instance.
 */
public interface ARSelectionListener {
    void onARSelected(areffect.Effect effect);
}
