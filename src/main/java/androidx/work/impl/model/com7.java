/*
 * Function1 that applies one of two WorkSpecDao_Impl helpers to the captured DAO, a WorkSpec and
 * the SqlConnection argument.
 */
package androidx.work.impl.model;

import kotlin.jvm.functions.Function1;

import sqlite.SqlConnection;

public final class com7 implements Function1 {
    public final int final_;
    public final WorkSpecDao_Impl b;
    public final WorkSpec c;

    public com7(final WorkSpecDao_Impl dao, final WorkSpec workSpec, int selector) {
        this.final_ = selector;
        this.b = dao;
        this.c = workSpec;
    }

    @Override
    public final Object invoke(final Object o) {
        // Selector 0 picks default_, and every other value picks synchronized_.
        switch (final_) {
            case 0: {
                return WorkSpecDao_Impl.default_(this.b, this.c, (SqlConnection)o);
            }
            default: {
                return WorkSpecDao_Impl.synchronized_(this.b, this.c, (SqlConnection)o);
            }
        }
    }
}
