/*
 * A mutable holder that pairs a token value and its id, both initially null, with the
 * HardwareInfoStorage that owns them.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

public final class TokenState {

    public String tokenValue;
    public String tokenId;

    @NonNull
    public final HardwareInfoStorage owner;

    public TokenState(@NonNull HardwareInfoStorage owner) {
        this.owner = owner;
    }
}
