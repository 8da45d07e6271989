package com.obdavex.connect;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.obdavex.connect";
    public static final String BUILD_TYPE = "prod";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 29;
    public static final String VERSION_NAME = "2.6.0";
}
