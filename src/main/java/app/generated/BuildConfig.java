package app.generated;

/**
 * Build config
 */
public final class BuildConfig {
  /**
   * debug
   */
  public static final boolean DEBUG = false;

  /**
   * library package name
   */
  public static final String LIBRARY_PACKAGE_NAME = "com.tencent.wwapi";

  /**
   * app version code
   */
  public static final Integer VERSION_CODE = 4;

  /**
   * app version name
   */
  public static final String VERSION_NAME = "3.0.0.7";

  /**
   * build type
   */
  public static final String BUILD_TYPE = "release";
}
