/* Stand-in for a bundled androidx.window internal (machine-made name): the base of the split rules' values; called members only. */
package zi;

public abstract class AdDataSignal {
    /** The value the rule stands for. */
    public abstract Object resolve();
}
