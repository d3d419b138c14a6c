/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package io.bidmachine;

import com.ralrero.protobuf.MessageOrBuilder;

/** A wire message as log text (its own text form). */
public final class m1_2 {
    private m1_2() {
    }

    public static String default_(MessageOrBuilder message) {
        return String.valueOf(message);
    }
}
