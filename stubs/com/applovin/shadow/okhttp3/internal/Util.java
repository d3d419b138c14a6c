package com.applovin.shadow.okhttp3.internal;

/**
 * Stand-in for the HTTP client utilities that the AppLovin SDK bundles (not in the tree): the
 * thread that its thread factories make.
 */
public final class Util {
    private Util() {
    }

    /**
     * A new, unstarted thread with the given name and daemon flag.
     */
    public static Thread default_(String name, boolean daemon, Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
