/*
 * Holds four CardView color resource ids as static fields in a class that cannot be instantiated.
 */
package cardview;

/** Color resource ids used by CardView. */
public final class CardViewColorIds {
  public static int cardview_dark_background = 2131100070;
  public static int cardview_light_background = 2131100071;
  public static int cardview_shadow_end_color = 2131100072;
  public static int cardview_shadow_start_color = 2131100073;

  private CardViewColorIds() {
  }
}
