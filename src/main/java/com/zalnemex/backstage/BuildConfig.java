package com.zalnemex.backstage;

/**
 * Build settings that an Android build would generate.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    /** Read timeout of the HTTP client, in milliseconds. */
    public static final long SOCKET_TIMEOUT = 20000L;
}
