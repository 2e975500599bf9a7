/*
 * Holds five named int values in mutable public static fields of a class that cannot be
 * instantiated.
 */
package app.resources3;

public final class AnimIds {
    private AnimIds() {
    }

    public static int box_get = 2131886083;
    public static int box_shake = 2131886084;
    public static int interact_click = 2131886088;
    public static int keep = 2131886101;
    public static int tab_click = 2131886110;
}
