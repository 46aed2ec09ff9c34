package com.renvoto.komfoventcloud;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.renvoto.komfoventcloud";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 26;
    public static final String VERSION_NAME = "2.4";
}
