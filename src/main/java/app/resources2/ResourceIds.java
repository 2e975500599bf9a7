/*
 * Holds one mutable static integer resource id named abc_vector_test; the class cannot be
 * instantiated.
 */
package app.resources2;

public final class ResourceIds {
  public static int abc_vector_test = 2131230844;

  private ResourceIds() {}
}
