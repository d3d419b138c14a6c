/* Stand-in for the bundled protobuf runtime's parse error (renamed package); called members only. */
package com.ralrero.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
