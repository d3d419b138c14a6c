/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The listener type L0.a is handed; nothing is called on it. */
package com.inmobi.media;

public interface Th {
}
