package com.jaltatia.applibs;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.jaltatia.applibs";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from the project's package name.
  /** @deprecated Use {@link #APPLICATION_ID} instead. */
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.jaltatia.applibs";
}
