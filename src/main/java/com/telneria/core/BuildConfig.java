package com.telneria.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.telneria.core";

  public static final String BUILD_TYPE = "release";

  public static final boolean IS_TrainingModel = true;
}
