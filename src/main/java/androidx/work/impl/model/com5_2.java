/*
 * Function1 dispatcher over seven WorkSpecDao_Impl static helpers. Each takes the captured string,
 * the DAO and the SqlConnection passed to invoke, and the selector given last to the constructor
 * picks the helper.
 */
package androidx.work.impl.model;

import kotlin.jvm.functions.Function1;

import sqlite.SqlConnection;

public final class com5_2 implements Function1 {
    public final int final_;
    public final String b;
    public final WorkSpecDao_Impl c;

    public com5_2(final String workSpecId, final WorkSpecDao_Impl dao, int selector) {
        this.final_ = selector;
        this.b = workSpecId;
        this.c = dao;
    }

    @Override
    public final Object invoke(final Object o) {
        // Only selectors 0 through 5 are matched; 6 and every other value, negatives included, run
        // helper i.
        switch (final_) {
            case 0: {
                return WorkSpecDao_Impl.d(this.b, this.c, (SqlConnection)o);
            }
            case 1: {
                return WorkSpecDao_Impl.case_(this.b, this.c, (SqlConnection)o);
            }
            case 2: {
                return WorkSpecDao_Impl.g(this.b, this.c, (SqlConnection)o);
            }
            case 3: {
                return WorkSpecDao_Impl.f(this.b, this.c, (SqlConnection)o);
            }
            case 4: {
                return WorkSpecDao_Impl.this_(this.b, this.c, (SqlConnection)o);
            }
            case 5: {
                return WorkSpecDao_Impl.strictfp_(this.b, this.c, (SqlConnection)o);
            }
            default: {
                return WorkSpecDao_Impl.i(this.b, this.c, (SqlConnection)o);
            }
        }
    }
}
