package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Runs one alarm operation on the connection passed to invoke. 0 deletes, 1 inserts and returns
 * the insertAndReturnId result, and any other id updates. Delete and update return what handle
 * yields.
 */
public final class AlarmDaoAction implements Function1 {
    // Selects the operation performed by invoke
    public final int $r8$classId;
    public final DataDao this$0;
    public final AlarmEntity $alarm;

    public AlarmDaoAction(DataDao dataDao, AlarmEntity alarmEntity, int i) {
        this.$r8$classId = i;
        this.this$0 = dataDao;
        this.$alarm = alarmEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                DataDao dataDao = this.this$0;
                AlarmEntity alarmEntity = this.$alarm;
                SQLiteConnection sqlConnection = (SQLiteConnection) obj;
                return dataDao.changeAdapter8.handle(sqlConnection, alarmEntity);
            case 1:
                DataDao dataDao2 = this.this$0;
                AlarmEntity alarmEntity2 = this.$alarm;
                return dataDao2.insertAdapter0.insertAndReturnId((SQLiteConnection) obj, alarmEntity2);
            default:
                DataDao dataDao3 = this.this$0;
                AlarmEntity alarmEntity3 = this.$alarm;
                SQLiteConnection sqlConnection2 = (SQLiteConnection) obj;
                return dataDao3.changeAdapter13.handle(sqlConnection2, alarmEntity3);
        }
    }
}
