/* Stand-in for a bundled HTTP client's named-values view (renamed package); called members only. */
package requests;

import kotlin.jvm.functions.Function2;

/** Values kept by name, each name with a list of values, read one name at a time. */
public interface RequestCall {
    /** Hands body each name with its list of values. */
    void enqueue(Function2 body);
}
