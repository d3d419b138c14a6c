/*
 * Implements z3 without adding any fields or methods of its own.
 */
package androidx.paging;

public final class u2_2 implements z3 {}
