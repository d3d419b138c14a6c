/*
 * Holds an init response together with an accompanying string, both fixed at construction.
 */
package io.bidmachine;

import io.bidmachine.protobuf.InitResponse;

public final class a1_2 {

    public final InitResponse throws_;
    public final String default_;

    public a1_2(InitResponse response, String value) {
        this.throws_ = response;
        this.default_ = value;
    }

}
