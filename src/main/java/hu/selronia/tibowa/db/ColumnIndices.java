package hu.selronia.tibowa.db;

/**
 * Plain mutable holder of six int fields, each starting at 0.
 */
public final class ColumnIndices {
    public int defaultColumn;
    public int extendsColumn;
    public int finallyColumn;
    public int superColumn;
    public int throwColumn;
    public int throwsColumn;
}
