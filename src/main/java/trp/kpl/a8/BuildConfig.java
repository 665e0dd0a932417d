package trp.kpl.a8;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "trp.kpl.a8";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "pro";

  public static final int VERSION_CODE = 14;

  public static final String VERSION_NAME = "0.1.4";

  public static final int APP_DATABASE_VERSION = 1;

  public static final int ACCOUNT_DATABASE_VERSION = 1;
}
