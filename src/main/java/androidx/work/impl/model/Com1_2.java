/*
 * One Function1 class serving three queries. The int fixed at construction picks which
 * RawWorkInfoDao_Impl static helper receives the captured string, the n0_2 value, the DAO and the
 * SqlConnection passed to invoke.
 */
package androidx.work.impl.model;

import androidx.room.n0_2;

import kotlin.jvm.functions.Function1;

import sqlite.SqlConnection;

public final class Com1_2 implements Function1 {
    public final int final_;
    public final String b;
    public final n0_2 c;
    public final RawWorkInfoDao_Impl d;

    /**
     * The selector comes last in the parameter list but is stored in final_, the first field.
     */
    public Com1_2(final String name, final n0_2 room, final RawWorkInfoDao_Impl dao, final int caseIndex) {
        this.final_ = caseIndex;
        this.b = name;
        this.c = room;
        this.d = dao;
    }

    @Override
    public final Object invoke(final Object o) {
        // Only selectors 0 and 1 are matched explicitly; every other value, such as 2 or -1, runs
        // the extends_ branch.
        switch (this.final_) {
            case 0: {
                return RawWorkInfoDao_Impl.finally_(this.b, this.c, this.d, (SqlConnection)o);
            }
            case 1: {
                return RawWorkInfoDao_Impl.default_(this.b, this.c, this.d, (SqlConnection)o);
            }
            default: {
                return RawWorkInfoDao_Impl.extends_(this.b, this.c, this.d, (SqlConnection)o);
            }
        }
    }
}
