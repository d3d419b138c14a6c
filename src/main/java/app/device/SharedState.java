/*
 * Mutable holder for a pending-data flag, a listener list and an update counter that starts at 1.
 */
package app.device;

import java.util.ArrayList;

public final class SharedState {
    public boolean pendingData;
    public final ArrayList<Object> listeners = new ArrayList<>();
    public int updateCount = 1;
}
