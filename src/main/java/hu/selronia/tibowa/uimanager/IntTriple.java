/*
 * Holds three public mutable int fields and has no behavior.
 */
package hu.selronia.tibowa.uimanager;

public final class IntTriple {

    public int first;
    public int second;
    public int third;
}
