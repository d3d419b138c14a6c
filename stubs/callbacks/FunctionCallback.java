/* Stand-in for a bundled AndroidX Activity internal (machine-made name); called members only. */
package callbacks;

import kotlin.jvm.functions.Function1;

/** A callback that hands what it hears to a function; kind tells its role, enabled whether it acts. */
public final class FunctionCallback {
    public final int kind;
    public final Function1 function;
    public boolean enabled;

    public FunctionCallback(int kind, Function1 function, boolean enabled) {
        this.kind = kind;
        this.function = function;
        this.enabled = enabled;
    }
}
