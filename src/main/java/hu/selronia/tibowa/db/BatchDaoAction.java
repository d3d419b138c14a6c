/*
 * Runs one batch write on a list of entities through the adapters held by a DataDao, with the id
 * given last to the constructor picking the adapter. Ids 0, 1 and 3 to 10 pass the list to an
 * insert adapter and return null, and id 2 returns the result of changeAdapter6.handleMultiple. Id
 * 11 and any other id replace data by first clearing it and then inserting the list again through
 * a nested BatchDaoAction. Most branches write on the connection given to invoke, while the
 * replace branches open their own blocking transactions on the DAO's database.
 */
package hu.selronia.tibowa.db;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class BatchDaoAction implements Function1 {
    // Selects the operation performed by invoke
    public final int $r8$classId;
    public final DataDao this$0;
    public final List $entities;

    public BatchDaoAction(DataDao dataDao, List list, int i) {
        this.$r8$classId = i;
        this.this$0 = dataDao;
        this.$entities = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Insert branches return null, so callers of invoke get no row ids from them.
                this.this$0.insertAdapter0.insert((SQLiteConnection) obj, this.$entities);
                return null;
            case 1:
                this.this$0.insertAdapter4.insert((SQLiteConnection) obj, this.$entities);
                return null;
            case 2:
                // The one branch in 0 to 10 that returns a value: whatever handleMultiple hands
                // back.
                return this.this$0.changeAdapter6.handleMultiple((SQLiteConnection) obj, this.$entities);
            case 3:
                this.this$0.insertAdapter13.insert((SQLiteConnection) obj, this.$entities);
                return null;
            case 4:
                this.this$0.insertAdapter14.insert((SQLiteConnection) obj, this.$entities);
                return null;
            case 5:
                this.this$0.insertAdapter10.insert((SQLiteConnection) obj, this.$entities);
                return null;
            case 6:
                this.this$0.insertAdapter8.insert((SQLiteConnection) obj, this.$entities);
                return null;
            case 7:
                this.this$0.insertAdapter6.insert((SQLiteConnection) obj, this.$entities);
                return null;
            case 8:
                this.this$0.insertAdapter9.insert((SQLiteConnection) obj, this.$entities);
                return null;
            case 9:
                this.this$0.insertAdapter7.insert((SQLiteConnection) obj, this.$entities);
                return null;
            case 10:
                this.this$0.insertAdapter5.insert((SQLiteConnection) obj, this.$entities);
                return null;
            case 11:
                DataDao dataDao = this.this$0;
                AppDatabase_Impl appDatabase_Impl = dataDao.database;
                // With isReadOnly false and inTransaction true, performBlocking runs
                // DbQueryFunction(13) in one write transaction and the insert below in a second,
                // so the two steps commit separately and in this order.
                androidx.room.util.DBUtil.performBlocking(appDatabase_Impl, false, true, new DbQueryFunction(13));
                // Reuses id 0, so the list goes to insertAdapter0 only after the step above has
                // finished.
                androidx.room.util.DBUtil.performBlocking(appDatabase_Impl, false, true, new BatchDaoAction(dataDao, this.$entities, 0));
                return Unit.INSTANCE;
            default:
                DataDao dataDao2 = this.this$0;
                // deleteAll is called and returns before the id 1 insert starts its own
                // transaction.
                dataDao2.deleteAll();
                androidx.room.util.DBUtil.performBlocking(dataDao2.database, false, true, new BatchDaoAction(dataDao2, this.$entities, 1));
                return Unit.INSTANCE;
        }
    }
}
