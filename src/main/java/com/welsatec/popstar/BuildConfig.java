package com.welsatec.popstar;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
