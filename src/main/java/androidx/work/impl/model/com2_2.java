/*
 * Function1 dispatcher whose selector chooses among four DAO helpers that take a string, an int
 * and a SqlConnection. Any other selector calls a SnapshotStateList helper that takes the int, a
 * collection and a list.
 */
package androidx.work.impl.model;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import sqlite.SqlConnection;

public final class com2_2 implements Function1 {
    public final int final_;
    public final int c;
    public final Object b;

    /**
     * This constructor accepts any Object as the value, which the default branch needs because it
     * treats b as a Collection; cases 0 to 3 cast b to String instead.
     */
    public com2_2(final int argument, final int selector, final Object value) {
        this.final_ = selector;
        this.c = argument;
        this.b = value;
    }

    /**
     * Differs from the first constructor only in parameter order and in typing the value as a
     * String.
     */
    public com2_2(final String value, final int argument, final int selector) {
        this.final_ = selector;
        this.b = value;
        this.c = argument;
    }

    @Override
    public final Object invoke(final Object o) {
        // How b is cast depends on the branch, so a selector from 0 to 3 with a non-String value
        // throws ClassCastException.
        switch (final_) {
            case 0: {
                return SystemIdInfoDao_Impl.throws_((String)b, c, (SqlConnection)o);
            }
            case 1: {
                return SystemIdInfoDao_Impl.finally_((String)b, c, (SqlConnection)o);
            }
            case 2: {
                return WorkSpecDao_Impl.throw_((String)b, c, (SqlConnection)o);
            }
            case 3: {
                return WorkSpecDao_Impl.public__2((String)b, c, (SqlConnection)o);
            }
            default: {
                return SnapshotStateList.throws_(c, (Collection)b, (List)o);
            }
        }
    }
}
