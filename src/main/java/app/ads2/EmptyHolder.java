/*
 * Empty final class with no state or behavior of its own.
 */
package app.ads2;

public final class EmptyHolder {}
