/* Stand-in for an AppMetrica minified state holder: a sets its flag. */
package io.appmetrica.analytics.impl;

public final class Zb {
    public boolean flag;

    public static void a(Zb holder, boolean value) {
        holder.flag = value;
    }
}
