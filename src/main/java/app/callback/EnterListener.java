package app.callback;

/**
 * @Description: Enter监听.
 */
public interface EnterListener {
    /**
     * Takes no arguments, so the caller passes no details of the enter event.
     */
    void enter();
}
