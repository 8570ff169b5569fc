package id.almas.memory;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
