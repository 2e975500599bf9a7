/*
 * Pairs an attribute-id array with index fields that name positions in it, so a CardView attribute
 * value can be looked up by its index.
 */
package cardview;

public final class CardViewStyleableIds {
  /**
   * The two android_ entries occupy the first two slots, minWidth at 0 and minHeight at 1, so the
   * order follows the array rather than the order the fields are declared in.
   */
  public static int CardView_android_minHeight = 1;
  public static int CardView_android_minWidth = 0;
  public static int CardView_cardBackgroundColor = 2;
  /**
   * For example, index 3 selects CardView[3], 2130968781, the same value as
   * CardViewAttrIds.cardCornerRadius.
   */
  public static int CardView_cardCornerRadius = 3;
  public static int CardView_cardElevation = 4;
  public static int CardView_cardMaxElevation = 5;
  public static int CardView_cardPreventCornerOverlap = 6;
  public static int CardView_cardShadowColorEnd = 7;
  public static int CardView_cardShadowColorStart = 8;
  public static int CardView_cardUseCompatPadding = 9;
  public static int CardView_contentPadding = 10;
  public static int CardView_contentPaddingBottom = 11;
  public static int CardView_contentPaddingLeft = 12;
  public static int CardView_contentPaddingRight = 13;
  public static int CardView_contentPaddingTop = 14;
  /**
   * Attribute ids of the CardView styleable; the index fields above point into this array.
   */
  public static int[] CardView = new int[] {
    0x0101013f,
    0x01010140,
    2130968780,
    2130968781,
    2130968782,
    2130968784,
    2130968785,
    2130968786,
    2130968787,
    2130968788,
    2130968956,
    2130968957,
    2130968959,
    2130968960,
    2130968962
  };

  private CardViewStyleableIds() {
  }
}
