/*
 * Marker interface with no methods, so implementers need supply no code.
 */
package androidx.paging;

public interface z3 {}
