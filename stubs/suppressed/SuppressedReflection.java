/* Stand-in for the minified Kotlin holder of Throwable.getSuppressed looked up by reflection (null where the platform lacks it). */
package suppressed;

import java.lang.reflect.Method;

public final class SuppressedReflection {
    private SuppressedReflection() {
    }

    public static final Method getSuppressed = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("getSuppressed");
        } catch (NoSuchMethodException missing) {
            return null;
        }
    }
}
