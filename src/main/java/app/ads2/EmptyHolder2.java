/*
 * Stateless class that exposes one shared instance through INSTANCE.
 */
package app.ads2;

public final class EmptyHolder2 {
    public static final EmptyHolder2 INSTANCE = new EmptyHolder2();
}
