package io.cytadex.argos;

public final class BuildConfig {
    public static final String APPLICATION_ID = "io.cytadex.argos";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.0.0";
    public static final String ARGOS_BASE_URL = "https://webmail.example";
    public static final boolean FIREBASE_CONFIGURED = true;
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
