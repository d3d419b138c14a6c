/*
 * Holds the session and cache bridge for ad code; the constructor throws NullPointerException if
 * any of its four arguments is null, then keeps session and scheduler.
 */
package app.ads2;

public final class AdContext2 {
    public final LazyRef session;
    public final AdCacheBridge scheduler;

    public AdContext2(LazyRef session, EmptyHandle handle, AdCacheBridge scheduler, AbstractOptions options) {
        session.getClass();
        handle.getClass();
        scheduler.getClass();
        options.getClass();
        this.session = session;
        this.scheduler = scheduler;
    }
}
