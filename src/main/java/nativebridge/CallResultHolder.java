package nativebridge;

/**
 * The native bridge's entry point: one call by id with its arguments (JNI implements it; the
 * billing screen holds it as its handler).
 */
public interface CallResultHolder {
    <T> T call(int id, Object... args);
}
