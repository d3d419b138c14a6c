/*
 * Base for immutable option sets: stores a name and two AdRequestType listeners, and turns a
 * bit-mask argument into matching enabled and disabled flags fixed at construction.
 */
package app.ads2;

import adtype.AdRequestType;

public abstract class AbstractOptions {
    public final String name;
    public final AdRequestType primaryListener;
    public final AdRequestType secondaryListener;
    public final boolean enabled;
    public final boolean disabled;

    public AbstractOptions(String name, AdRequestType primaryListener, AdRequestType secondaryListener, int flags) {
        // Flag 8 turns the options off.
        boolean enabled;
        // Only this bit is tested, so flags 9 gives enabled false and flags 7 gives enabled true.
        if ((flags & 8) != 0) {
            enabled = false;
        } else {
            enabled = true;
        }
        this.name = name;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
        this.enabled = enabled;
        this.disabled = !enabled;
    }
}
