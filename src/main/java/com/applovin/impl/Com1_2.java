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
}
