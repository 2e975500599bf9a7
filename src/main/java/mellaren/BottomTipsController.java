/*
 * Sets a bottom tips string for the user with the given uid.
 */
package mellaren;

public interface BottomTipsController {
    void setBottomTips(long uid, String tips);
}
