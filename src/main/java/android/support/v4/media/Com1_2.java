package android.support.v4.media;

/**
 * Shared outlined helpers: steps of a hash chain and of composing a layout node.
 */
public final class Com1_2 {
    private Com1_2() {
    }

    /**
     * One step of a hash chain: the float's bits added to the hash so far, times the multiplier.
     */
    public static int throws_(float value, int hash, int multiplier) {
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }

    /**
     * The difference of the first two values divided by the third, plus the fourth: (a - b) / d + e.
     */
    public static int default_(int a, int b, int divisor, int offset) {
        return (a - b) / divisor + offset;
    }

    /**
     * One step of a hash chain with a last term: (a + b) * multiplier + last.
     */
    public static int for_(int a, int b, int multiplier, int last) {
        return (a + b) * multiplier + last;
    }

    /**
     * One step of a hash chain: the text's hash added to the hash so far, times the multiplier.
     */
    public static int extends_(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    /** Sets the view configuration on the node being composed; the updater handed on is the composer. */
    public static Object finally_(androidx.compose.runtime.lpt3 composer, Object viewConfiguration, kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.lpt3 updater) {
        androidx.compose.runtime.lpt8_2 impl = (androidx.compose.runtime.lpt8_2) composer;
        setter.invoke(impl.node, viewConfiguration);
        return updater;
    }

    /** Closes a layout node: two groups, the node itself, then the group around it. */
    public static void public__2(androidx.compose.runtime.lpt3 composer, boolean first, boolean second, boolean node, boolean last) {
        androidx.compose.runtime.lpt8_2 impl = (androidx.compose.runtime.lpt8_2) composer;
        impl.implements_(first);
        impl.implements_(second);
        impl.node = null;
        impl.implements_(last);
    }
}
