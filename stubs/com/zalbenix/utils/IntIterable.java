/* Stand-in for the bundled IAB TCF decoder's set of ints (the decoder is not in the app); called members only. */
package com.zalbenix.utils;

public abstract class IntIterable {
    public abstract boolean contains(int value);
}
