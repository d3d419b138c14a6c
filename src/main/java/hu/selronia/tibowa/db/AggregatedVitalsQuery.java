/*
 * Runs one of three per-day aggregation queries on the SQLiteConnection passed to invoke and
 * returns the grouped rows as a list of entities. The id given as the constructor's last argument
 * picks the table: 1 reads hh_blood_pressure into BloodPressureEntity, 0 reads hh_blood_oxygen
 * into BloodOxygenEntity, and any other value reads hh_pulse into PulseEntity. Each branch
 * prepares its statement, binds the captured date and interval values, steps through the result
 * and closes the statement in a finally block. The object holds only its five final fields, so
 * invoking it again reruns the same query.
 */
package hu.selronia.tibowa.db;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class AggregatedVitalsQuery implements Function1 {
    // Selects the table queried by invoke
    public final int $r8$classId;
    public final int $year;
    public final int $month;
    public final int $day;
    /**
     * Width of the minute buckets that rows are grouped into.
     */
    public final int $groupByIntervalInMinutes;

    /**
     * The table selector comes last here (i5), after year, month, day and interval, so callers
     * must pass the arguments in that order.
     */
    public AggregatedVitalsQuery(int i, int i2, int i3, int i4, int i5) {
        this.$r8$classId = i5;
        this.$year = i;
        this.$month = i2;
        this.$day = i3;
        this.$groupByIntervalInMinutes = i4;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only ids 0 and 1 have their own cases, so every other id, negative ones included, falls
        // to the pulse query.
        switch (this.$r8$classId) {
            case 1:
                int i = this.$year;
                int i2 = this.$month;
                int i3 = this.$day;
                int i4 = this.$groupByIntervalInMinutes;
                SQLiteConnection sqlConnection = (SQLiteConnection) obj;
                // Rows sharing year, week, month, day and hour are merged when `minute` / ? gives
                // the same bucket. With integer values and an interval of 15, minutes 0 to 14 fall
                // in bucket 0 and 15 to 29 in bucket 1. Each group yields its latest time,
                // averaged readings and smallest id, and the returned minute column holds the
                // bucket number rather than a minute. Results come back oldest first by that
                // latest time.
                String str = "SELECT MAX(`time`) time, AVG(`value_systolic`) value_systolic, AVG(`value_diastolic`) value_diastolic, MIN(`id`) id, `year` year, `week` week, `month` month, `day` day, `hour` hour, `minute` / ? minute, 0 _synchronized FROM hh_blood_pressure WHERE `year` =? AND `month` =? AND `day` =? GROUP BY `year`, `week`, `month`, `day`, `hour`, `minute` / ? ORDER BY `time` ASC ";
                SQLiteStatement sqlStatementPrepare = sqlConnection.prepare(str);
                try {
                    sqlStatementPrepare.bindLong(1, i);
                    sqlStatementPrepare.bindLong(2, i2);
                    sqlStatementPrepare.bindLong(3, i3);
                    sqlStatementPrepare.bindLong(4, i4);
                    sqlStatementPrepare.bindLong(5, i);
                    ArrayList arrayList = new ArrayList();
                    // step returns false once the rows run out, so a day with no readings yields
                    // an empty list rather than null.
                    while (sqlStatementPrepare.step()) {
                        long j = sqlStatementPrepare.getLong(0);
                        // AVG yields a real number and getLong truncates it toward zero, so
                        // systolic readings of 120 and 125 average to 122.5 and are stored as 122.
                        int i5 = (int) sqlStatementPrepare.getLong(1);
                        int i6 = (int) sqlStatementPrepare.getLong(2);
                        // The id is MIN(`id`) of the group, so it is the id of one stored row but
                        // the other values of the entity are aggregates.
                        long jLong = sqlStatementPrepare.getLong(3);
                        int i7 = (int) sqlStatementPrepare.getLong(4);
                        int i8 = (int) sqlStatementPrepare.getLong(5);
                        int i9 = (int) sqlStatementPrepare.getLong(6);
                        int i10 = (int) sqlStatementPrepare.getLong(7);
                        int i11 = (int) sqlStatementPrepare.getLong(8);
                        int i12 = (int) sqlStatementPrepare.getLong(9);
                        // Column 10 is the literal 0 from the query, so this flag is always false
                        // for aggregated rows.
                        boolean z = ((int) sqlStatementPrepare.getLong(10)) != 0;
                        // Column values are passed in the order id, time, the six date and bucket
                        // columns, then systolic, diastolic and the flag, which differs from the
                        // column order of the SELECT.
                        BloodPressureEntity bloodPressureEntity = new BloodPressureEntity(jLong, j, i7, i8, i9, i10, i11, i12, i5, i6, z);
                        arrayList.add(bloodPressureEntity);
                    }
                    return arrayList;
                } finally {
                    // Runs on every exit, including exceptions from bind, step or the entity
                    // constructor, so the statement is always released.
                    sqlStatementPrepare.close();
                }
            case 0:
                int i13 = this.$year;
                int i14 = this.$month;
                int i15 = this.$day;
                int i16 = this.$groupByIntervalInMinutes;
                SQLiteConnection sqlConnection2 = (SQLiteConnection) obj;
                String str2 = "SELECT MAX(`time`) time, AVG(`value`) value, MIN(`id`) id, `year` year, `week` week, `month` month, `day` day, `hour` hour, `minute` / ? minute, 0 _synchronized FROM hh_blood_oxygen WHERE `year` =? AND `month` =? AND `day` =? GROUP BY `year`, `week`, `month`, `day`, `hour`, `minute` / ? ORDER BY `time` ASC ";
                SQLiteStatement sqlStatementPrepare2 = sqlConnection2.prepare(str2);
                try {
                    sqlStatementPrepare2.bindLong(1, i13);
                    sqlStatementPrepare2.bindLong(2, i14);
                    sqlStatementPrepare2.bindLong(3, i15);
                    sqlStatementPrepare2.bindLong(4, i16);
                    sqlStatementPrepare2.bindLong(5, i13);
                    ArrayList arrayList2 = new ArrayList();
                    while (sqlStatementPrepare2.step()) {
                        long j2 = sqlStatementPrepare2.getLong(0);
                        int i17 = (int) sqlStatementPrepare2.getLong(1);
                        long jLong2 = sqlStatementPrepare2.getLong(2);
                        int i18 = (int) sqlStatementPrepare2.getLong(3);
                        int i19 = (int) sqlStatementPrepare2.getLong(4);
                        int i20 = (int) sqlStatementPrepare2.getLong(5);
                        int i21 = (int) sqlStatementPrepare2.getLong(6);
                        int i22 = (int) sqlStatementPrepare2.getLong(7);
                        int i23 = (int) sqlStatementPrepare2.getLong(8);
                        boolean z2 = ((int) sqlStatementPrepare2.getLong(9)) != 0;
                        BloodOxygenEntity bloodOxygenEntity = new BloodOxygenEntity(jLong2, j2, i18, i19, i20, i21, i22, i23, z2);
                        // The averaged value is set on the field after construction, since this
                        // constructor call receives no value argument.
                        bloodOxygenEntity.value = i17;
                        arrayList2.add(bloodOxygenEntity);
                    }
                    return arrayList2;
                } finally {
                    sqlStatementPrepare2.close();
                }
            default:
                int i24 = this.$year;
                int i25 = this.$month;
                int i26 = this.$day;
                int i27 = this.$groupByIntervalInMinutes;
                SQLiteConnection sqlConnection3 = (SQLiteConnection) obj;
                String str3 = "SELECT MAX(`time`) time, AVG(`value`) value, MIN(`id`) id, `year` year, `week` week, `month` month, `day` day, `hour` hour, `minute` / ? minute, 0 _synchronized FROM hh_pulse WHERE `year` =? AND `month` =? AND `day` =? GROUP BY `year`, `week`, `month`, `day`, `hour`, `minute` / ? ORDER BY `time` ASC ";
                SQLiteStatement sqlStatementPrepare3 = sqlConnection3.prepare(str3);
                try {
                    sqlStatementPrepare3.bindLong(1, i24);
                    sqlStatementPrepare3.bindLong(2, i25);
                    sqlStatementPrepare3.bindLong(3, i26);
                    sqlStatementPrepare3.bindLong(4, i27);
                    sqlStatementPrepare3.bindLong(5, i24);
                    ArrayList arrayList3 = new ArrayList();
                    while (sqlStatementPrepare3.step()) {
                        long j3 = sqlStatementPrepare3.getLong(0);
                        int i28 = (int) sqlStatementPrepare3.getLong(1);
                        long jLong3 = sqlStatementPrepare3.getLong(2);
                        int i29 = (int) sqlStatementPrepare3.getLong(3);
                        int i30 = (int) sqlStatementPrepare3.getLong(4);
                        int i31 = (int) sqlStatementPrepare3.getLong(5);
                        int i32 = (int) sqlStatementPrepare3.getLong(6);
                        int i33 = (int) sqlStatementPrepare3.getLong(7);
                        int i34 = (int) sqlStatementPrepare3.getLong(8);
                        boolean z3 = ((int) sqlStatementPrepare3.getLong(9)) != 0;
                        // Unlike the oxygen branch, the averaged value goes through the
                        // constructor, just before the flag.
                        PulseEntity pulseEntity = new PulseEntity(jLong3, j3, i29, i30, i31, i32, i33, i34, i28, z3);
                        arrayList3.add(pulseEntity);
                    }
                    return arrayList3;
                } finally {
                    sqlStatementPrepare3.close();
                }
        }
    }
}
