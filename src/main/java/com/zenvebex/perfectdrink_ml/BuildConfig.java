package com.zenvebex.perfectdrink_ml;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
