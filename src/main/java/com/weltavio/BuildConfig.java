package com.weltavio;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
