package com.qualelin.nashvillesound;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("false");
}
