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

    /** Sets the value on the node being composed through the setter. */
    public static void class_(lpt8_2 composer, Object value, kotlin.jvm.functions.Function2 setter) {
        setter.invoke(composer.node, value);
    }

    /** The flow's current value as a state. */
    public static State private__2(kotlinx.coroutines.flow.StateFlow flow, lpt3 composer, int changed) {
        return new State(flow.getValue());
    }
}
