package com.telneria.module_training;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean IS_TrainingModel = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.telneria.module_training";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "0.1.25";
}
