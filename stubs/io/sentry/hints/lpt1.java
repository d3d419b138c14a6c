/* Stand-in for a bundled Sentry/emoji2 internal (machine-made name); called members only. */
package io.sentry.hints;

/** A merged helper of the bundled libraries, one role a kind (3: the emoji processor's span factory). */
public class lpt1 {
    public final int kind;

    public lpt1(int kind) {
        this.kind = kind;
    }
}
