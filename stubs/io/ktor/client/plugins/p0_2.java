/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package io.ktor.client.plugins;

/** A request's timeout settings in milliseconds (null: none set): request, connect and socket. */
public final class p0_2 {
    public Long throws_;
    public Long default_;
    public Long extends_;
}
