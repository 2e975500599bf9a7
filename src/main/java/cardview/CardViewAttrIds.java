/*
 * Collects integer attribute ids for CardView as static fields; the same values reappear in
 * CardViewStyleableIds.CardView, such as cardCornerRadius at index 3.
 */
package cardview;

/** Attribute resource ids used by CardView. */
public final class CardViewAttrIds {
  public static int cardBackgroundColor = 2130968780;
  public static int cardCornerRadius = 2130968781;
  public static int cardElevation = 2130968782;
  public static int cardMaxElevation = 2130968784;
  public static int cardPreventCornerOverlap = 2130968785;
  public static int cardUseCompatPadding = 2130968788;
  public static int contentPadding = 2130968956;
  public static int contentPaddingBottom = 2130968957;
  public static int contentPaddingLeft = 2130968959;
  public static int contentPaddingRight = 2130968960;
  public static int contentPaddingTop = 2130968962;
  public static int cardViewStyle = 2130968789;

  /**
   * Private, so the holder is never instantiated and its fields are read statically.
   */
  private CardViewAttrIds() {
  }
}
