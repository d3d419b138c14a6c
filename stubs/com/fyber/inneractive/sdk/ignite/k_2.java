/* Stand-in for a bundled Fyber SDK internal (machine-made name); called members only. */
package com.fyber.inneractive.sdk.ignite;

/** Receives the Ignite logger's messages: format string and its arguments. */
public interface k_2 {
    void d(String format, Object... args);

    void w(String format, Object... args);

    void e(String format, Object... args);
}
