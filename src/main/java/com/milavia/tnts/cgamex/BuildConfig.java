package com.milavia.tnts.cgamex;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
