package androidx.compose.ui;

/**
 * Shared string-building helper: prefix, value and closing character joined.
 */
public final class lpt7_2 {
    private lpt7_2() {
    }

    public static String continue_(char end, String prefix, String value) {
        return prefix + value + end;
    }
}
