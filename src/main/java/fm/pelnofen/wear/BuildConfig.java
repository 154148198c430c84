/**
 * Build settings, written the way the Android build generates them. FLAVOR and DEBUG can be set
 * for a run with the system properties wear.flavor and wear.debug.
 */
package fm.pelnofen.wear;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(System.getProperty("wear.debug", "true"));
  public static final String APPLICATION_ID = "fm.pelnofen.wear.kid";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = System.getProperty("wear.flavor", "xiaotiancai");
  public static final int VERSION_CODE = 135;
  public static final String VERSION_NAME = "1.3.5";
}
