// Stand-in for WorkManager's minified DAO lambdas (goto_, while_, static_), which the minifier merged
// into the app's DB query dispatchers (androidx.work.impl.model.com4_2, com8_2). The real WorkManager
// library runs its own queries; the program never selects these branches, so each one refuses.
package androidx.work.impl.model.minified;

import androidx.sqlite.SQLiteConnection;

public final class WorkSpecDao_Impl {
    private WorkSpecDao_Impl() {
    }

    private static IllegalStateException notAppQuery(String name) {
        return new IllegalStateException("WorkManager query " + name + " is not one of the app's database queries");
    }

    public static Object goto_(long key, SQLiteConnection connection) {
        throw notAppQuery("goto_");
    }

    public static Object while_(int key, SQLiteConnection connection) {
        throw notAppQuery("while_");
    }

    public static Object static_(int key, SQLiteConnection connection) {
        throw notAppQuery("static_");
    }
}
