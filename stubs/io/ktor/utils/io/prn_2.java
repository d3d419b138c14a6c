/* Stand-in for a bundled ktor internal (a response body's byte channel, machine-made name); called members only (none). */
package io.ktor.utils.io;

public interface prn_2 {
}
