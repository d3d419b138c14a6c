/*
 * A Transport subclass holding one shared Handler bound to the main Looper, created when the class
 * loads.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;

import app.transport.Transport;

public final class MainThreadHolder extends Transport {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
