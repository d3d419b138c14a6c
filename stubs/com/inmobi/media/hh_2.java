/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * A type the app's merged dispatchers cast to; nothing is called on it. */
package com.inmobi.media;

public class hh_2 {
}
