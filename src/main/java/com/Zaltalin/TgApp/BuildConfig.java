package com.Zaltalin.TgApp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.proyecto.examplegym.tg";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "CustomExampleGym";
  public static final int VERSION_CODE = 143;
  public static final String VERSION_NAME = "3.43";
}
