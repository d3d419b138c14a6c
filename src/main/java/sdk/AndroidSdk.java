/*
 * Reads the Android API level by reflection when the class loads, so this class can also load
 * where the Android Build class is absent.
 */
package sdk;

public abstract class AndroidSdk {
    public static final Integer SDK_VERSION;

    static {
        Integer num;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            num = obj instanceof Integer ? (Integer) obj : null;
        } catch (Throwable unused) {
            num = null;
        }
        // Stays null if the lookup fails, the field is not an Integer, or its value is zero or
        // negative.
        SDK_VERSION = num != null && num.intValue() > 0 ? num : null;
    }
}
