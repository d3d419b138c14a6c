/*
 * Runs one DataDao adapter call for a SleepEntity on the SQLiteConnection it receives. Kind 0
 * calls changeAdapter5.handle and returns its result; any other kind calls
 * insertAdapter11.insertAndReturnId and returns the new id.
 */
package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;

public final class RoomDaoInvoker implements Function1 {
    public final int kind;
    public final DataDao dao;
    public final SleepEntity entity;

    @Override
    public final Object invoke(Object p) {
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) p;
        switch (kind) {
            case 0:
                return dao.changeAdapter5.handle(connection, this.entity);
            default:
                return dao.insertAdapter11.insertAndReturnId(connection, this.entity);
        }
    }

    public RoomDaoInvoker(DataDao dao, SleepEntity sleepEntity, int i) {
        this.kind = i;
        this.dao = dao;
        this.entity = sleepEntity;
    }

}
