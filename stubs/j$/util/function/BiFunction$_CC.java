package j$.util.function;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Stand-in for the desugar runtime's holder of java.util.function.BiFunction's default method:
 * the same composition the platform's default makes.
 */
public final class BiFunction$_CC {
    private BiFunction$_CC() {
    }

    public static BiFunction $default$andThen(BiFunction self, Function after) {
        Objects.requireNonNull(after);
        return (t, u) -> after.apply(self.apply(t, u));
    }
}
