package sqliteimpl;

/**
 * A query's text and its arguments, one slot per 1-based position (slot 0 unused). types holds
 * the kind bound at each slot: 1 long, 2 double, 3 string, 4 blob, 5 null; 0 leaves it unbound.
 */
public final class QueryArgs {
    public final String sql;
    public final int[] types;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;

    public QueryArgs(String sql, int argCount) {
        this.sql = sql;
        int size = argCount + 1;
        this.types = new int[size];
        this.longValues = new long[size];
        this.doubleValues = new double[size];
        this.stringValues = new String[size];
        this.blobValues = new byte[size][];
    }
}
