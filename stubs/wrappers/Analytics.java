/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package wrappers;

/** An HTTP method by its name; requests start with GET. */
public final class Analytics {
    public static final Analytics DEFAULT = new Analytics("GET");
    public static final Analytics defaultMethod = DEFAULT;

    public final String value;

    public Analytics(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Analytics && value.equals(((Analytics) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "HttpMethod(value=" + value + ")";
    }
}
