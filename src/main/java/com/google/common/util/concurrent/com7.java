/*
 * throws_ never returns normally: it joins prefix and then first through fifth, in that order, and
 * throws IllegalStateException; first comes before prefix in the signature.
 */
package com.google.common.util.concurrent;

public final class com7 {
    public static void throws_(Object first, String prefix, Object second, Object third, Object fourth, Object fifth) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        throw new IllegalStateException(sb.toString());
    }
}
