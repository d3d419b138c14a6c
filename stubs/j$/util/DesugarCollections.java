package j$.util;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the desugar runtime's DesugarCollections: the platform's own collections do the work.
 */
public final class DesugarCollections {
    private DesugarCollections() {
    }

    public static <T> List<T> unmodifiableList(List<? extends T> list) {
        return Collections.unmodifiableList(list);
    }
}
