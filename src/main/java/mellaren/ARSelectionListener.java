package mellaren;

/**
 * Called with the selected app.effect.Effect instance.
 */
public interface ARSelectionListener {
    void onARSelected(app.effect.Effect effect);
}
