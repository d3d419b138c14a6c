package unnamed;

import java.util.function.IntFunction;

/** A list's value id as the text the list editors hand back (its decimal digits). */
public final class LabelMapper implements IntFunction<String> {
    public static final LabelMapper INSTANCE = new LabelMapper();

    private LabelMapper() {
    }

    @Override
    public String apply(int value) {
        return String.valueOf(value);
    }
}
