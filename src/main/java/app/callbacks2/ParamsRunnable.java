/*
 * Defers one call to the static j21.a, passing the captured job, name, two ints, extras map and
 * callback in constructor order. The map is stored by reference, so the call sees any changes made
 * to it before run executes.
 */
package app.callbacks2;

import java.util.HashMap;

import yads.d31;
import yads.j21;

public final class ParamsRunnable implements Runnable {
    public final d31 callback;
    public final HashMap extras;
    public final String name;
    public final j21 job;
    public final int first;
    public final int second;

    public ParamsRunnable(j21 job, String name, int first, int second, HashMap extras, d31 callback) {
        this.job = job;
        this.name = name;
        this.first = first;
        this.second = second;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void run() {
        j21.a(this.job, this.name, this.first, this.second, this.extras, this.callback);
    }
}
