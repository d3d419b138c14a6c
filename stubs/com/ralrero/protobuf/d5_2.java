/* Stand-in for a bundled protobuf runtime internal (machine-made name); called members only.
 * No message is parsed in the app. */
package com.ralrero.protobuf;

public class d5_2 {
    public Object default_;

    public d5_2(int kind) {
    }

    /** The registration step of the message's default instance: no message is parsed in the app, so it does nothing. */
    public void throws_() {
    }
}
