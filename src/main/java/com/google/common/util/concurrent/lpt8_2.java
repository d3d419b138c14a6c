/*
 * Runnable whose run() does nothing, by delegating to Runnables.doNothing().
 */
package com.google.common.util.concurrent;

public final class lpt8_2 implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        Runnables.doNothing().run();
    }
}
