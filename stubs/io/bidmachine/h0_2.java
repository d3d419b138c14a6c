package io.bidmachine;

/**
 * Stand-in for the bundled SDK's merged base class of token constants; the kind is kept.
 */
public class h0_2 {
    public final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }

    /**
     * A segment rule's value tests (app.config.model.TaskAdapter, the rule's operator): rule is the rule
     * (JsonStreamWriter, which hands out its stored value, already converted to the current value's kind),
     * value the current value. c: the two are equal.
     */
    public static boolean c(java.util.function.Supplier<?> rule, Object value) {
        return java.util.Objects.equals(value, rule.get());
    }

    /** f: both are numbers and the current value is the greater (inferred: "more"; "more or equal" is c or f). */
    public static boolean f(java.util.function.Supplier<?> rule, Object value) {
        Object stored = rule.get();
        return value instanceof Number && stored instanceof Number
                && ((Number) value).doubleValue() > ((Number) stored).doubleValue();
    }
}
