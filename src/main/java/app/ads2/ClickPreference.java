/*
 * Click-handling preferences, each carrying integer code 0 or 1, plus one shared static parser
 * instance.
 */
package app.ads2;

public enum ClickPreference {
    CLICK_PREFERENCE_EMBEDDED(0),
    CLICK_PREFERENCE_NATIVE(1);

    public static final com.yandex.div2.e1_2 parser = new com.yandex.div2.e1_2();
    public final int code;

    private ClickPreference(int code) {
        this.code = code;
    }
}
