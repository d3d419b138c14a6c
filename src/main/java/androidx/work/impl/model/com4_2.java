/*
 * Function1 dispatcher in which one int selects the action and a second int is the shared
 * argument. Cases 0 and 1 delegate to WorkSpecDao_Impl helpers. Cases 2 and 3 query the hh_battery
 * table directly for rows with a given state, newest first, returning either every match as a list
 * or only the first as a single entity. Case 4 always throws, and any other selector passes the
 * int and a JsonObjectBuilder to IabConsentImpl.throws_; every throwable escapes unwrapped.
 */
package androidx.work.impl.model;

import hu.selronia.tibowa.db.BatteryEntity;

import androidx.work.impl.model.minified.WorkSpecDao_Impl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.bidon.sdk.regulation.impl.IabConsentImpl;
import org.bidon.sdk.utils.json.JsonObjectBuilder;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class com4_2 implements Function1 {
    public final int final_;
    public final int b;

    /**
     * The value comes before the selector here, which is the reverse of the field order.
     */
    public com4_2(final int value, final int selector) {
        this.final_ = selector;
        this.b = value;
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            return switch (this.final_) {
                case 0 -> WorkSpecDao_Impl.while_(this.b, (SQLiteConnection)o);
                case 1 -> WorkSpecDao_Impl.static_(this.b, (SQLiteConnection)o);
                case 2 -> {
                    // Casts the input to a SQLiteConnection and binds the state to the single
                    // placeholder; ordering by time descending puts the newest reading first.
                    final SQLiteStatement prepare = ((SQLiteConnection)o).prepare("SELECT * FROM hh_battery WHERE `state` = ? ORDER BY `time` DESC");
                    final long boundState = this.b;
                    try {
                        prepare.bindLong(1, boundState);
                        // Column indexes are looked up by name once, before stepping, so a missing
                        // column throws before any row is read.
                        final int idColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                        final int stateColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "state");
                        final int timeColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "time");
                        final int levelColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "level");
                        final ArrayList<BatteryEntity> list = new ArrayList<BatteryEntity>();
                        // Each step reads one row, so a state with no matches yields an empty list
                        // rather than null.
                        while (prepare.step()) {
                            // state and level are read as longs and narrowed to int, while id and
                            // time stay long.
                            list.add(new BatteryEntity((int)prepare.getLong(stateColumn), (int)prepare.getLong(levelColumn), prepare.getLong(idColumn), prepare.getLong(timeColumn)));
                        }
                        yield list;
                    }
                    finally {
                        // The finally block closes the statement whether reading succeeds or
                        // throws.
                        prepare.close();
                    }
                }
                case 3 -> {
                    // LIMIT 1 means at most one row is read, the latest by time.
                    final SQLiteStatement prepare2 = ((SQLiteConnection)o).prepare("SELECT * FROM hh_battery WHERE `state` = ? ORDER BY `time` DESC LIMIT 1");
                    final long boundState2 = this.b;
                    try {
                        prepare2.bindLong(1, boundState2);
                        final int idColumn2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "id");
                        final int stateColumn2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "state");
                        final int timeColumn2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "time");
                        final int levelColumn2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "level");
                        BatteryEntity batteryEntity;
                        if (prepare2.step()) {
                            batteryEntity = new BatteryEntity((int)prepare2.getLong(stateColumn2), (int)prepare2.getLong(levelColumn2), prepare2.getLong(idColumn2), prepare2.getLong(timeColumn2));
                        }
                        else {
                            // When no row matches the state, the result is null rather than an
                            // exception.
                            batteryEntity = null;
                        }
                        yield batteryEntity;
                    }
                    finally {
                        prepare2.close();
                    }
                }
                case 4 -> {
                    ((Integer)o).intValue();
                    // The Integer cast only checks the input's type; the case then always throws
                    // and reports b as the missing index, so b = 7 gives "element at index 7".
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.b + ".");
                }
                default -> IabConsentImpl.throws_(this.b, (JsonObjectBuilder)o);
            };
        }
        catch (Throwable thrown) {
            // rethrow lets checked throwables from the helpers leave invoke, whose signature
            // declares none, without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object is thrown and the
        // declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
