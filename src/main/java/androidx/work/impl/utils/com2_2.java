/*
 * Wraps a work manager and a name as a Kotlin no-argument function that returns the result of one
 * of two static CancelWorkRunnable operations when invoked. The two constructors differ only in
 * argument order. That order decides the branch: (manager, name) sets final_ to 0 for import_, and
 * (name, manager) sets it to 1 for throws_.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkManagerImpl;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the result of one of two cancel operations; the constructor used picks which.
 */
public final class com2_2 implements Function0 {
    public final int final_;
    public final WorkManagerImpl c;
    public final String b;

    public com2_2(WorkManagerImpl workManager, String name) {
        final_ = 0;
        this.c = workManager;
        this.b = name;
    }

    public com2_2(String name, WorkManagerImpl workManager) {
        final_ = 1;
        this.b = name;
        this.c = workManager;
    }

    @Override
    public final Object invoke() {
        switch (final_) {
            case 0:
                return CancelWorkRunnable.import_(c, this.b);
            default:
                {
                    String name = this.b;
                    return CancelWorkRunnable.throws_(c, name);
                }
        }
    }
}
