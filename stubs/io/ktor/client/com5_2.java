/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package io.ktor.client;

/** An HTTP client that plugins are installed into (no engine here: nothing is sent). */
public class com5_2 {
}
