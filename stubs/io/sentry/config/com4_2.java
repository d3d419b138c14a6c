/* Stand-in for a merged request-service class the image loader role is built with; nothing reads it.
 * The watch-face code also uses it as a holder of two values (b, c): its (mask, flag) constructor
 * leaves both empty. */
package io.sentry.config;

public final class com4_2 {
    public Object b;
    public Object c;

    public com4_2() {
    }

    public com4_2(int mask, boolean flag) {
    }
}
