package androidx.appcompat.widget;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for a bundled SDK's merged helper class that the ad response loader holds (starts null):
 * one auction in flight, with its unit manager (d), its owner held weakly (e), whether it was
 * cancelled (f) or finished (g), and the listener waiting for it until default_() ends it.
 */
public class n3 {
    public Object d;
    public WeakReference<Object> e = new WeakReference<>(null);
    public final AtomicBoolean f = new AtomicBoolean();
    public final AtomicBoolean g = new AtomicBoolean();
    public volatile Object listener;

    public Object extends_() {
        return listener;
    }

    public void default_() {
        g.set(true);
        listener = null;
    }
}
