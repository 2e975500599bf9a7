package engine;

/** Supplies a value when asked (here: the current RTC engine). */
public interface VoidCallback {
    Object invoke();
}
