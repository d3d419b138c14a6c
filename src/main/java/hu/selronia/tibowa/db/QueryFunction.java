package hu.selronia.tibowa.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The notification rules that the device service keeps cached, one table a kind: 0 the groups (by
 * their order), 1 every package rule, 2 every correction.
 */
public final class QueryFunction implements Function1 {
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection db = (SQLiteConnection) connection;
        switch (kind) {
            case 0:
                return new DbQueryFunction(27).invoke(db);
            case 1: {
                SQLiteStatement stmt = db.prepare("SELECT * FROM hh_notification ORDER BY id ASC");
                try {
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                    int groupIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "group_id");
                    int packageNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "package_name");
                    int orderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "_order");
                    ArrayList<RuleEntry> rules = new ArrayList<>();
                    while (stmt.step()) {
                        RuleEntry rule = new RuleEntry(stmt.getLong(idColumn), stmt.getLong(groupIdColumn),
                                stmt.isNull(packageNameColumn) ? null : stmt.getText(packageNameColumn));
                        rule.order = (int) stmt.getLong(orderColumn);
                        rules.add(rule);
                    }
                    return rules;
                } finally {
                    stmt.close();
                }
            }
            default: {
                SQLiteStatement stmt = db.prepare("SELECT * FROM hh_notification_correction ORDER BY `find` ASC");
                try {
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                    int groupIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "group_id");
                    int findColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "find");
                    int replaceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "replace");
                    ArrayList<NotificationCorrectionEntity> corrections = new ArrayList<>();
                    while (stmt.step()) {
                        corrections.add(new NotificationCorrectionEntity(
                                stmt.isNull(findColumn) ? null : stmt.getText(findColumn),
                                stmt.isNull(replaceColumn) ? null : stmt.getText(replaceColumn),
                                stmt.getLong(idColumn), stmt.getLong(groupIdColumn)));
                    }
                    return corrections;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
