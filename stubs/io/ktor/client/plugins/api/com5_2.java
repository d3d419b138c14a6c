/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package io.ktor.client.plugins.api;

/** A hook handler of a plugin: the hook (throws_) and the handler it installs on a client (default_). */
public final class com5_2 {
    public final Hook throws_;
    public final Object default_;

    public com5_2(Hook hook, Object handler) {
        throws_ = hook;
        default_ = handler;
    }

    /** A point of the client's pipeline a handler is installed at. */
    public interface Hook {
        void throws_(io.ktor.client.com5_2 client, Object handler);
    }
}
