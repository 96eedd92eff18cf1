package com.belbetor.coolbrickbreaker;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
