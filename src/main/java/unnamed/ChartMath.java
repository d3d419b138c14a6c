package unnamed;

/** The services' string joins and the charts' axis position. */
public final class ChartMath {
    private ChartMath() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The chart position of value on an axis that has max at origin and runs scale pixels per
     * unit downwards: origin + (max - value) * scale.
     */
    public static float valueToY(float max, float value, float scale, float origin) {
        return origin + (max - value) * scale;
    }

    /** The layout inflated with the parent's context into root (attached when attach is true). */
    public static android.view.View inflate(android.view.ViewGroup parent, int layoutId, android.view.ViewGroup root, boolean attach) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    /** The date of the instant in the device's time zone. */
    public static java.time.LocalDate toLocalDate(java.time.Instant instant) {
        return instant.atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }
}
