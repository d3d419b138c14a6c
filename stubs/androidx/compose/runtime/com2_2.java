/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

public final class com2_2 {
    private com2_2() {
    }

    /** A mutable state holding the value. */
    public static State synchronized_(Object value) {
        return new State(value);
    }

    public static final class State {
        public Object value;

        State(Object value) {
            this.value = value;
        }
    }
}
