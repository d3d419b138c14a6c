/*
 * Runs one write for a single DndEntity on the SQLiteConnection passed to invoke, with the id
 * given last to the constructor choosing the adapter of the held DataDao. Id 0 inserts and returns
 * the insertAndReturnId result, id 1 returns the result of changeAdapter15.handle, and any other
 * id returns the result of changeAdapter10.handle.
 */
package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class EntityDaoAction implements Function1 {
    // Selects the operation performed by invoke
    public final int $r8$classId;
    public final DataDao this$0;
    public final DndEntity $entity;

    public EntityDaoAction(DataDao dataDao, DndEntity dndEntity, int i) {
        this.$r8$classId = i;
        this.this$0 = dataDao;
        this.$entity = dndEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                DataDao dataDao = this.this$0;
                DndEntity dndEntity = this.$entity;
                return dataDao.insertAdapter3.insertAndReturnId((SQLiteConnection) obj, dndEntity);
            case 1:
                DataDao dataDao2 = this.this$0;
                DndEntity dndEntity2 = this.$entity;
                SQLiteConnection sqlConnection = (SQLiteConnection) obj;
                return dataDao2.changeAdapter15.handle(sqlConnection, dndEntity2);
            default:
                DataDao dataDao3 = this.this$0;
                DndEntity dndEntity3 = this.$entity;
                SQLiteConnection sqlConnection2 = (SQLiteConnection) obj;
                return dataDao3.changeAdapter10.handle(sqlConnection2, dndEntity3);
        }
    }
}
