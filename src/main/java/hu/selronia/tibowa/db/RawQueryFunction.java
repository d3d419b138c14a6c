/*
 * Runs one SQL statement on a SQLiteConnection passed in as a Kotlin Function1 argument, with the
 * kind field choosing the behaviour. Kind 0 binds the string arguments, reads each row's key, type
 * and typed value columns into a PreferenceEntity, and returns them as an array. Any other kind
 * binds the arguments, steps once and returns null. Both branches close the statement whether they
 * finish or throw.
 */
package hu.selronia.tibowa.db;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class RawQueryFunction implements Function1 {
    /**
     * May be null only for kind 0; the other branch reads its length directly and throws
     * NullPointerException on null.
     */
    public final String[] $args;
    public final String $query;
    public final int kind;

    public RawQueryFunction(String query, String[] args, int kind) {
        this.kind = kind;
        this.$query = query;
        this.$args = args;
    }

    // kind 0 reads the matching preference rows, any other kind executes the statement
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare(this.$query);
                try {
                    String[] args = this.$args;
                    if (args == null) {
                        // With no argument array, parameter 1 is still bound, to NULL.
                        statement.bindNull(1);
                    } else {
                        int length = args.length;
                        // SQLite parameter indices start at 1, so bindIndex stays one ahead of
                        // argIndex; args {"a", null} bind "a" at 1 and NULL at 2.
                        int bindIndex = 1;
                        int argIndex = 0;
                        while (argIndex < length) {
                            String arg = args[argIndex];
                            if (arg == null) {
                                statement.bindNull(bindIndex);
                            } else {
                                statement.bindText(bindIndex, arg);
                            }
                            argIndex++;
                            bindIndex++;
                        }
                    }
                    // Columns are looked up by name before any row is read, so a result missing
                    // one of them throws before stepping.
                    int keyIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "key");
                    int typeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int textIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value_text");
                    int integerIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value_integer");
                    int realIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value_real");
                    int booleanIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value_boolean");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        PreferenceEntity preferenceEntity = new PreferenceEntity();
                        preferenceEntity.key = statement.isNull(keyIndex) ? null : statement.getText(keyIndex);
                        preferenceEntity.type = statement.isNull(typeIndex) ? null : statement.getText(typeIndex);
                        preferenceEntity.stringValue = statement.isNull(textIndex) ? null : statement.getText(textIndex);
                        // No null check here: SQLite returns 0 and 0.0 for NULL integer and real
                        // columns, so an empty value reads as zero.
                        preferenceEntity.longValue = statement.getLong(integerIndex);
                        preferenceEntity.doubleValue = statement.getDouble(realIndex);
                        // Any nonzero stored value counts as true.
                        preferenceEntity.booleanValue = ((int) statement.getLong(booleanIndex)) != 0;
                        arrayList.add(preferenceEntity);
                    }
                    // No matching rows yield an empty array, not null.
                    Object[] array = arrayList.toArray(new PreferenceEntity[0]);
                    result = (PreferenceEntity[]) array;
                    return result;
                } finally {
                    statement.close();
                }
            default:
                SQLiteConnection connection = (SQLiteConnection) obj;
                String[] updateArgs = this.$args;
                SQLiteStatement updateStatement = connection.prepare(this.$query);
                try {
                    // Arguments are bound just as in kind 0, but a null array is not treated
                    // specially here.
                    int length = updateArgs.length;
                    int bindIndex = 1;
                    int argIndex = 0;
                    while (argIndex < length) {
                        String arg = updateArgs[argIndex];
                        if (arg == null) {
                            updateStatement.bindNull(bindIndex);
                        } else {
                            updateStatement.bindText(bindIndex, arg);
                        }
                        argIndex++;
                        bindIndex++;
                    }
                    // Executes the statement once; any rows it might produce are ignored.
                    updateStatement.step();
                    updateStatement.close();
                    return null;
                } catch (Throwable throwable) {
                    updateStatement.close();
                    throw throwable;
                }
        }
    }
}
