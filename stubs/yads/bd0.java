package yads;

import java.lang.reflect.Constructor;

/**
 * Stand-in for the Yandex ads SDK's internal extension loader. The SDK's optional extensions are
 * not in the app, so loading one fails as a class lookup would.
 */
public final class bd0 {
    private bd0() {
    }

    public static Constructor b() throws ClassNotFoundException {
        throw new ClassNotFoundException("yads extension b");
    }

    public static Constructor c() throws ClassNotFoundException {
        throw new ClassNotFoundException("yads extension c");
    }
}
