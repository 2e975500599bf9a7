package cardview;

/** Style resource ids used by CardView. */
public final class CardViewStyleIds {
  public static int Base_CardView = 2132017171;
  /**
   * CardView, CardView_Dark and CardView_Light have consecutive ids. Base_CardView is separate.
   */
  public static int CardView = 2132017451;
  public static int CardView_Dark = 2132017452;
  public static int CardView_Light = 2132017453;

  private CardViewStyleIds() {
  }
}
