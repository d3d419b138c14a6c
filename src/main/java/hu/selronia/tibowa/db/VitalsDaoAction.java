/*
 * Runs one write for a single BloodPressureEntity on the SQLiteConnection passed to invoke, chosen
 * by the id given last to the constructor. Id 0 returns the result of the held DataDao's
 * changeAdapter3.handle, and any other id inserts through insertAdapter9 and returns the
 * insertAndReturnId result.
 */
package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class VitalsDaoAction implements Function1 {
    // Selects the operation performed by invoke
    public final int $r8$classId;
    public final DataDao this$0;
    public final BloodPressureEntity $entity;

    public VitalsDaoAction(DataDao dataDao, BloodPressureEntity bloodPressureEntity, int i) {
        this.$r8$classId = i;
        this.this$0 = dataDao;
        this.$entity = bloodPressureEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                DataDao dataDao = this.this$0;
                BloodPressureEntity bloodPressureEntity = this.$entity;
                SQLiteConnection sqlConnection = (SQLiteConnection) obj;
                return dataDao.changeAdapter3.handle(sqlConnection, bloodPressureEntity);
            default:
                DataDao dataDao2 = this.this$0;
                BloodPressureEntity bloodPressureEntity2 = this.$entity;
                return dataDao2.insertAdapter9.insertAndReturnId((SQLiteConnection) obj, bloodPressureEntity2);
        }
    }
}
