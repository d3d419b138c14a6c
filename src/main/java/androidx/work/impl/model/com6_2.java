/*
 * Function1 dispatcher that passes a captured string, a list and a WorkSpecDao_Impl, plus the
 * SqlConnection given to invoke, to one of three DAO helpers chosen by the constructor's last
 * argument.
 */
package androidx.work.impl.model;

import java.util.List;

import kotlin.jvm.functions.Function1;

import sqlite.SqlConnection;

public final class com6_2 implements Function1 {
    public final int final_;
    public final String b;
    public final List c;
    public final WorkSpecDao_Impl d;

    public com6_2(final String workSpecId, final List ids, final WorkSpecDao_Impl dao, int selector) {
        this.final_ = selector;
        this.b = workSpecId;
        this.c = ids;
        this.d = dao;
    }

    @Override
    public final Object invoke(final Object o) {
        // Selector 0 runs a, 1 runs b, and any other value falls through to c.
        switch (final_) {
            case 0: {
                return WorkSpecDao_Impl.a(this.b, this.c, this.d, (SqlConnection)o);
            }
            case 1: {
                return WorkSpecDao_Impl.b(this.b, this.c, this.d, (SqlConnection)o);
            }
            default: {
                return WorkSpecDao_Impl.c(this.b, this.c, this.d, (SqlConnection)o);
            }
        }
    }
}
