package cn.evvitra.ad.inland.support;

/**
 * Compile-time constants are inlined into callers, so changing them requires recompiling those
 * callers.
 */
public final class PlayerBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.pandora.ttsdk";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "player_premium";
}
