/*
 * Holds the key of one ad request, a logger labelled AdResponseLoader and a mutable helper field
 * that starts null.
 */
package io.bidmachine;

import androidx.appcompat.widget.n3;
import ads4.DebugLabel;

public final class AdResponseLoader {

    public final String requestKey;
    public final DebugLabel logger = new DebugLabel("AdResponseLoader");
    public n3 helper;

    public AdResponseLoader(String requestKey) {
        this.requestKey = requestKey;
    }
}
