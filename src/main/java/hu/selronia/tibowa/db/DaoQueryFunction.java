package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;

public final class DaoQueryFunction implements Function1
{
    public final int kind;
    public final DaoHolder daoHolder;
    public final FormatterFactory queryArgs;

    public DaoQueryFunction(DaoHolder daoHolder, FormatterFactory queryArgs, int kind)
    {
        this.kind = kind;
        this.daoHolder = daoHolder;
        this.queryArgs = queryArgs;
    }

    /**
     * kind 0 uses firstStatementAdapter, 1 uses insertAdapter, and any other value uses
     * secondStatementAdapter. Each cast throws if the holder field has a different type.
     */
    @Override
    public final Object invoke(Object obj)
    {
        switch (this.kind) {
            case 0:
                return ((StatementAdapter) daoHolder.firstStatementAdapter).handle((q.Com1_2) obj, queryArgs);
            case 1:
                return ((InsertAdapter) daoHolder.insertAdapter).insertAndReturnId((q.Com1_2) obj, queryArgs);
            default:
                return ((StatementAdapter) daoHolder.secondStatementAdapter).handle((q.Com1_2) obj, queryArgs);
        }
    }
}
