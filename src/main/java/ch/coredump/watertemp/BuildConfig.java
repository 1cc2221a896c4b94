package ch.coredump.watertemp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "ch.coredump.watertemp.zh";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.1.2";
  public static final String GFROERLI_API_KEY_PUBLIC = "YOUR_GFROERLI_API_KEY";
  public static final String MAPBOX_ACCESS_TOKEN = "YOUR_MAPBOX_ACCESS_TOKEN";
}
