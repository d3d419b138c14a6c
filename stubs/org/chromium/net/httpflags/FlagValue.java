/* Stand-in for Cronet's HTTP flag value message (Cronet is not in the app); called members only. */
package org.chromium.net.httpflags;

public final class FlagValue {
    private static final FlagValue DEFAULT_INSTANCE = new FlagValue();

    public static FlagValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
