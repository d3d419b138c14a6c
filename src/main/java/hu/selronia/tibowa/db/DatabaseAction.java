/*
 * Bundles unrelated one-shot operations behind a single Function1, chosen by the id passed first
 * to the constructor, with the two Object fields cast to whatever that branch expects. Ids 0 to 11
 * act on an SQLiteConnection passed to invoke: id 0 executes a caller-supplied SQL string with
 * integer arguments, and the rest forward an entity, array or list to an insert or change adapter
 * of DataDao, NotificationDao or PreferenceDao. Id 12 adds key and value elements to the registry
 * passed in, ids 13 and 14 delegate to AdRendererImpl static methods, and any other id calls
 * removeCallbacks with $tmp0. Casts happen only inside invoke, so a mismatched id and payload
 * fails with ClassCastException at that point.
 */
package hu.selronia.tibowa.db;

import android.app.Activity;
import android.graphics.Point;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

import org.bidon.sdk.ads.banner.render.AdRendererImpl;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DatabaseAction implements Function1 {
    // Selects the operation performed by invoke
    public final int $r8$classId;
    /**
     * Receiver for the branch; its runtime type must match the id, since each case casts it
     * without checking.
     */
    public final Object this$0;
    /**
     * Payload for the branch: SQL arguments, entities, a serializer, an activity, a callback or a
     * runnable, depending on the id.
     */
    public final Object $tmp0;

    public DatabaseAction(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.this$0 = obj;
        this.$tmp0 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                String str = (String) this.this$0;
                int[] iArr = (int[]) this.$tmp0;
                SQLiteConnection sqlConnection = (SQLiteConnection) obj;
                SQLiteStatement sqlStatementPrepare = sqlConnection.prepare(str);
                try {
                    // A null array binds NULL to placeholder 1 only; an empty array binds nothing,
                    // and placeholders left unbound read as NULL in SQLite.
                    if (iArr == null) {
                        sqlStatementPrepare.bindNull(1);
                    } else {
                        int length = iArr.length;
                        // Placeholders are 1-based, so element k goes to placeholder k + 1; the
                        // array {7, 9} binds 7 to ?1 and 9 to ?2.
                        int i = 1;
                        for (int i2 = 0; i2 < length; i2++) {
                            sqlStatementPrepare.bindLong(i, iArr[i2]);
                            i++;
                        }
                    }
                    // The result of step is ignored, so the SQL runs only for its effect and no
                    // rows are read.
                    sqlStatementPrepare.step();
                } catch (Throwable th) {
                    sqlStatementPrepare.close();
                    throw th;
                }
                sqlStatementPrepare.close();
                return null;
            case 1:
                DataDao dataDao = (DataDao) this.this$0;
                WorkoutValueEntity[] workoutValueEntityArr = (WorkoutValueEntity[]) this.$tmp0;
                SQLiteConnection sqlConnection2 = (SQLiteConnection) obj;
                // Ids 1 to 3 return handleMultiple's result; ids 1 and 3 share changeAdapter7, one
                // with an array and one with a list.
                return dataDao.changeAdapter7.handleMultiple(sqlConnection2, workoutValueEntityArr);
            case 2:
                DataDao dataDao2 = (DataDao) this.this$0;
                WorkoutEntity[] workoutEntityArr = (WorkoutEntity[]) this.$tmp0;
                SQLiteConnection sqlConnection3 = (SQLiteConnection) obj;
                return dataDao2.changeAdapter6.handleMultiple(sqlConnection3, workoutEntityArr);
            case 3:
                DataDao dataDao3 = (DataDao) this.this$0;
                ArrayList arrayList = (ArrayList) this.$tmp0;
                SQLiteConnection sqlConnection4 = (SQLiteConnection) obj;
                return dataDao3.changeAdapter7.handleMultiple(sqlConnection4, arrayList);
            case 4:
                DataDao dataDao4 = (DataDao) this.this$0;
                WeatherEntry weatherEntry = (WeatherEntry) this.$tmp0;
                // Ids 4, 5, 7 and 8 return the result of insertAndReturnId.
                return dataDao4.insertAdapter5.insertAndReturnId((SQLiteConnection) obj, weatherEntry);
            case 5:
                DataDao dataDao5 = (DataDao) this.this$0;
                WorkoutValueEntity workoutValueEntity = (WorkoutValueEntity) this.$tmp0;
                return dataDao5.insertAdapter14.insertAndReturnId((SQLiteConnection) obj, workoutValueEntity);
            case 6:
                DataDao dataDao6 = (DataDao) this.this$0;
                ContactEntity contactEntity = (ContactEntity) this.$tmp0;
                SQLiteConnection sqlConnection5 = (SQLiteConnection) obj;
                return dataDao6.changeAdapter11.handle(sqlConnection5, contactEntity);
            case 7:
                DataDao dataDao7 = (DataDao) this.this$0;
                WorkoutEntity workoutEntity = (WorkoutEntity) this.$tmp0;
                return dataDao7.insertAdapter13.insertAndReturnId((SQLiteConnection) obj, workoutEntity);
            case 8:
                NotificationDao notificationDao = (NotificationDao) this.this$0;
                NotificationCorrectionEntity notificationCorrectionEntity = (NotificationCorrectionEntity) this.$tmp0;
                return notificationDao.insertCorrectionAdapter.insertAndReturnId((SQLiteConnection) obj, notificationCorrectionEntity);
            case 9:
                NotificationDao notificationDao2 = (NotificationDao) this.this$0;
                RuleEntry[] notificationRuleEntityArr = (RuleEntry[]) this.$tmp0;
                // Ids 9 to 11 insert without a result and return null.
                notificationDao2.insertRuleAdapter.insert((SQLiteConnection) obj, notificationRuleEntityArr);
                return null;
            case 10:
                NotificationDao notificationDao3 = (NotificationDao) this.this$0;
                NotificationCorrectionEntity[] notificationCorrectionEntityArr = (NotificationCorrectionEntity[]) this.$tmp0;
                notificationDao3.insertCorrectionAdapter.insert((SQLiteConnection) obj, notificationCorrectionEntityArr);
                return null;
            case 11:
                PreferenceDao appDatabase2 = (PreferenceDao) this.this$0;
                ArrayList arrayList2 = (ArrayList) this.$tmp0;
                SQLiteConnection sqlConnection6 = (SQLiteConnection) obj;
                appDatabase2.insertAdapter.insert(sqlConnection6, arrayList2);
                return null;
            case 12:
                KSerializer kSerializer = (KSerializer) this.this$0;
                KSerializer kSerializer2 = (KSerializer) this.$tmp0;
                serial.ElementRegistry elementRegistry = (serial.ElementRegistry) obj;
                // Adds the key element before the value element, each taking its descriptor from
                // its own KSerializer.
                serial.ElementRegistry.addElement(elementRegistry, "key", kSerializer.getDescriptor());
                serial.ElementRegistry.addElement(elementRegistry, "value", kSerializer2.getDescriptor());
                return Unit.INSTANCE;
            case 13:
                return AdRendererImpl.throws_((AdRendererImpl) this.this$0, (Activity) this.$tmp0, (Activity) obj);
            case 14:
                return AdRendererImpl.super_((AdRendererImpl) this.this$0, (Function0) this.$tmp0, (Point) obj);
            default:
                // Reached by id 15 and every other id outside 0 to 14.
                wh.Com1_2 handlerHolder = (wh.Com1_2) this.this$0;
                va.com6_2 runnable = (va.com6_2) this.$tmp0;
                handlerHolder.final_.removeCallbacks(runnable);
                return Unit.INSTANCE;
        }
    }
}
