package io.reactivex.rxjava3.internal.schedulers;

import disposables.Disposable2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the bundled RxJava's scheduled-task disposable: dispose marks it disposed once.
 */
public class aux_2 implements Disposable2 {
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public void dispose() {
        disposed.set(true);
    }
}
