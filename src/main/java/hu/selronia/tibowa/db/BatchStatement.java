package hu.selronia.tibowa.db;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Batch writes of fetched records that the DAO's own batch actions do not cover: 5 inserts sleep values. Other kinds refuse. */
public final class BatchStatement implements Function1 {
    public final DataDao dao;
    public final List records;
    public final int kind;

    public BatchStatement(DataDao dao, List records, int kind) {
        this.dao = dao;
        this.records = records;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind != 5) {
            throw new IllegalStateException("BatchStatement kind " + kind);
        }
        dao.insertAdapter12.insert((SQLiteConnection) connection, records);
        return null;
    }
}
