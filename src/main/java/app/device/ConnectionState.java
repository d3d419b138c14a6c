/*
 * Mutable holder: a raw listener list, iaActive starting false and lcClient starting at 1.
 */
package app.device;

import java.util.ArrayList;

public final class ConnectionState {
    public final ArrayList listeners = new ArrayList<>();
    public boolean iaActive = false;
    public int lcClient = 1;
}
