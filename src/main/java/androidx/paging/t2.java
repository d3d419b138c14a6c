/*
 * Empty abstract class: it declares no fields, constructors or methods.
 */
package androidx.paging;

public abstract class t2 {}
