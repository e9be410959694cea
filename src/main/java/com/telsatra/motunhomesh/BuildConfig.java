package com.telsatra.motunhomesh;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.telsatra.motunhomesh";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean IS_SHOW_LOG = true;
    public static final int VERSION_CODE = 9;
    public static final String VERSION_NAME = "1.0.8";
}
