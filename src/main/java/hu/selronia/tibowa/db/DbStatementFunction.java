/*
 * Runs one of five small operations chosen by a kind fixed at construction, each keyed by one
 * string value. Three of them touch the database: a package existence check, a key delete and a
 * single-row preference load; the other two do not. Cases 0 to 2 expect a SQLiteConnection, case 3
 * a JsonObjectBuilder and the rest a String, and any other argument type makes the cast throw.
 */
package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;

import org.bidon.sdk.regulation.impl.IabConsentImpl;
import org.bidon.sdk.utils.json.JsonObjectBuilder;

public final class DbStatementFunction implements Function1
{
    /**
     * In cases 0 to 2 this is the one bound parameter; case 3 passes it on, and later cases
     * combine it with the argument.
     */
    public final String value;
    public final int kind;

    public DbStatementFunction(String value, int kind)
    {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj)
    {
        switch (this.kind) {
            case 0:
                androidx.sqlite.SQLiteStatement sqlStatement =
                        ((androidx.sqlite.SQLiteConnection) obj).prepare("SELECT CASE WHEN COUNT(0) > 0 THEN 1 ELSE 0 END FROM hh_notification"
                                + " WHERE `package_name` = ?");
                try
                {
                    // A null value is bound as SQL NULL, and "= NULL" is never true in SQL, so the
                    // count is 0 and the result is false.
                    if (value == null)
                    {
                        sqlStatement.bindNull(1);
                    }
                    else
                    {
                        sqlStatement.bindText(1, value);
                    }
                    boolean z = false;
                    if (sqlStatement.step())
                    {
                        z = (int) sqlStatement.getLong(0) != 0;
                    }
                    return z;
                }
                finally
                {
                    // This runs after the return value is computed, so the statement is closed
                    // both on success and when an exception is thrown.
                    sqlStatement.close();
                }
            case 1:
                androidx.sqlite.SQLiteStatement sqlStatement3 =
                        ((androidx.sqlite.SQLiteConnection) obj).prepare("DELETE FROM hh_preference WHERE `key` = ?");
                try
                {
                    if (value == null)
                    {
                        sqlStatement3.bindNull(1);
                    }
                    else
                    {
                        sqlStatement3.bindText(1, value);
                    }
                    // A single step executes the delete, and the function returns null whatever
                    // number of rows was removed.
                    sqlStatement3.step();
                    return null;
                }
                finally
                {
                    sqlStatement3.close();
                }
            case 2:
                androidx.sqlite.SQLiteStatement sqlStatement2 =
                        ((androidx.sqlite.SQLiteConnection) obj).prepare("SELECT * FROM hh_preference WHERE `key` = ?");
                try
                {
                    if (value == null)
                    {
                        sqlStatement2.bindNull(1);
                    }
                    else
                    {
                        sqlStatement2.bindText(1, value);
                    }
                    // This throws if a column is absent from the result, so the table must keep
                    // all six column names.
                    int keyIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "key");
                    int typeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "type");
                    int valText = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "value_text");
                    int valInt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "value_integer");
                    int valReal = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "value_real");
                    int valBool = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement2, "value_boolean");
                    PreferenceEntity pref = null;
                    // Only the first matching row is read; with no match the result is null rather
                    // than an empty entity.
                    if (sqlStatement2.step())
                    {
                        pref = new PreferenceEntity();
                        pref.key = sqlStatement2.isNull(keyIndex) ? null : sqlStatement2.getText(keyIndex);
                        pref.type = sqlStatement2.isNull(typeIndex) ? null : sqlStatement2.getText(typeIndex);
                        pref.stringValue = sqlStatement2.isNull(valText) ? null : sqlStatement2.getText(valText);
                        // The numeric and boolean columns are read without an isNull check, unlike
                        // the three text columns.
                        pref.longValue = sqlStatement2.getLong(valInt);
                        pref.doubleValue = sqlStatement2.getDouble(valReal);
                        pref.booleanValue = (int) sqlStatement2.getLong(valBool) != 0;
                    }
                    return pref;
                }
                finally
                {
                    sqlStatement2.close();
                }
            case 3:
                return IabConsentImpl.default_(value, (JsonObjectBuilder) obj);
            default:
                // This is reached for kind 4 and above; value must be non-null here, because both
                // branches below dereference it.
                String arg = (String) obj;

                // When th.lpt2.a0(arg) is true the longer string wins, with ties going to arg;
                // otherwise value is prefixed. With value "ab" and arg "xyz", that gives "xyz" or
                // "abxyz".
                String result = th.lpt2.a0(arg) ? (arg.length() < value.length() ? value : arg) :
                        value.concat(arg);
                return result;
        }
    }
}
