/* Stand-in for the minifier's merged Kotlin helper filed under this name (not in the tree): the throw
 * that ends a branch Kotlin knows cannot be reached (a when over every value, an impossible state). */
package errors;

import kotlin.KotlinNothingValueException;

public final class Unreachable {
    private Unreachable() {
    }

    public static void raise() {
        throw new KotlinNothingValueException();
    }

    public static void fail() {
        throw new KotlinNothingValueException();
    }
}
