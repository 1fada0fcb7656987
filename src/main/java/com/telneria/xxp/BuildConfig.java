package com.telneria.xxp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.telneria.xxp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "GalaxyOnline";

  public static final int VERSION_CODE = 30000030;

  public static final String VERSION_NAME = "5.14.23";
}
