package hu.selronia.tibowa.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.room.util.DBUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationDatabaseTest {
    private NotificationDatabase database;
    private NotificationDao dao;

    @Before
    public void open() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NotificationDatabase.class)
                .allowMainThreadQueries().build();
        dao = database.notificationDao();
    }

    @After
    public void close() {
        database.close();
    }

    private Object write(kotlin.jvm.functions.Function1 block) {
        return DBUtil.performBlocking(dao.database, false, true, block);
    }

    private Object read(kotlin.jvm.functions.Function1 block) {
        return DBUtil.performBlocking(dao.database, true, false, block);
    }

    private static NotificationGroupEntity group(String name) {
        return new NotificationGroupEntity(name, true, "DEFAULT", true, true, true, true, false, 100, 5, 2,
                false, false, false, false, false, 0, false,
                NotificationGroupEntity.GroupDisplay.AUTO, NotificationGroupEntity.GroupOrder.NORMAL,
                true, true, false, false, false, false, null, null, false, false, false, false, 0);
    }

    @Test
    public void rulesOfAGroupAreKeptUntilTheGroupIsDeleted() {
        long groupId = (Long) write(new DaoQueryFunction(dao, group("Chat"), 1));
        write(new DaoTaskFunction(dao, new RuleEntry(groupId, "com.example.chat"), 1));

        assertTrue((Boolean) read(new DbStatementFunction("com.example.chat", 0)));
        List<NotificationGroupEntity> groups = (List<NotificationGroupEntity>) read(new DbQueryFunction(27));
        assertEquals(1, groups.size());
        assertEquals("Chat", groups.get(0).getName());

        write(new DaoQueryFunction(dao, groups.get(0), 0));
        assertFalse((Boolean) read(new DbStatementFunction("com.example.chat", 0)));
    }
}
