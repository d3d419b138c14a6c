/* Stand-in for the minified Kotlin platform holder that keeps the Android API level read once (null off Android). */
package apilevel;

public final class ApiLevel {
    private ApiLevel() {
    }

    public static final Integer version = read();

    private static Integer read() {
        try {
            Object sdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return sdkInt instanceof Integer ? (Integer) sdkInt : null;
        } catch (Throwable unavailable) {
            return null;
        }
    }
}
