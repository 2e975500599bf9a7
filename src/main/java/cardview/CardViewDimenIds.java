package cardview;

/** Dimension resource ids used by CardView. */
public final class CardViewDimenIds {
  public static int cardview_compat_inset_shadow = 2131165272;
  public static int cardview_default_elevation = 2131165273;
  public static int cardview_default_radius = 2131165274;

  /**
   * The private constructor means nothing outside this class can create an instance.
   */
  private CardViewDimenIds() {
  }
}
