/*
 * Callback for the three outcomes of a guest registration, each carrying a message.
 */
package app.guest;

public interface GuestRegisterListener {

    void registerSuccess(String message);

    void registerFail(String message);

    void registerCancel(String message);
}
