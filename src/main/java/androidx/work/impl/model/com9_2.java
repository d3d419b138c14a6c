/*
 * Function1 dispatcher that captures a long and a string and passes them, with the SqlConnection
 * argument, to one of three WorkSpecDao_Impl helpers.
 */
package androidx.work.impl.model;

import kotlin.jvm.functions.Function1;

import sqlite.SqlConnection;

public final class com9_2 implements Function1 {
    public final int final_;
    public final long b;
    public final String c;

    public com9_2(final long timestamp, final String workSpecId, final int selector) {
        this.final_ = selector;
        this.b = timestamp;
        this.c = workSpecId;
    }

    @Override
    public final Object invoke(final Object o) {
        // The constructor takes the long before the string, but the helpers take the string first;
        // selector 0 runs instanceof_, 1 runs final_, and anything else runs class_.
        switch (this.final_) {
            case 0: {
                return WorkSpecDao_Impl.instanceof_(this.c, this.b, (SqlConnection)o);
            }
            case 1: {
                return WorkSpecDao_Impl.final_(this.c, this.b, (SqlConnection)o);
            }
            default: {
                return WorkSpecDao_Impl.class_(this.c, this.b, (SqlConnection)o);
            }
        }
    }
}
