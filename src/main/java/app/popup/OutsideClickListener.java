/*
 * Callback with one no-argument method, so a lambda can implement it.
 */
package app.popup;

public interface OutsideClickListener {
    void onClickOutside();
}
