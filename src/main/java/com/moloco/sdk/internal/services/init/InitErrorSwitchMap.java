/*
 * Builds an array once, at class initialization, that maps each InitError ordinal to a case
 * number; the numbers follow the order listed here, not the order in which the enum declares its
 * constants.
 */
package com.moloco.sdk.internal.services.init;

// Ordinal lookup table used by switches over InitError
public abstract class InitErrorSwitchMap {
    public static final int[] $SwitchMap$com$moloco$sdk$internal$services$init$InitError;

    static {
        int[] mapping = new int[InitError.values().length];
        try {
            // Unknown is declared last, with ordinal 5, yet receives 1, while RequestTimeout at
            // ordinal 0 receives 2; each try block leaves its slot at 0 if the constant is missing
            // at run time.
            mapping[InitError.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InitError.RequestTimeout.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InitError.UnknownHostHttpError.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InitError.HttpSocketError.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InitError.HttpSslError.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InitError.PersistentHttpUnavailableError.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$moloco$sdk$internal$services$init$InitError = mapping;
    }
}
