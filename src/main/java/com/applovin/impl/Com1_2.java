package com.applovin.impl;

/**
 * Shared string-building helpers.
 */
public final class Com1_2 {
    private Com1_2() {
    }

    /**
     * The prefix, the number, the separator and the rest, joined: ("(", 1, ") ", "x") gives "(1) x".
     */
    public static String package__2(int value, String prefix, String separator, String rest) {
        return prefix + value + separator + rest;
    }

    /** The text in the locale's lower case (the second locale is the one the result is read in). */
    public static String transient_(java.util.Locale locale, String text, java.util.Locale readLocale) {
        return text == null ? null : text.toLowerCase(locale);
    }

    /** The builder's text, the separator and the number: (6, " byteCount=", "size=5 offset=1") gives "size=5 offset=1 byteCount=6". */
    public static String private__2(long value, String separator, StringBuilder builder) {
        return builder.append(separator).append(value).toString();
    }

    /** The five parts joined: ("count ", 3, ", view ", "v", ")") gives "count 3, view v)". */
    public static String continue_(String prefix, int value, String separator, String text, String suffix) {
        return prefix + value + separator + text + suffix;
    }
}
