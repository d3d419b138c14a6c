/*
 * Error value for net::ERR_ADDRESS_UNREACHABLE, built on NamedNetError. Every instance equals
 * every other and hashes to the same constant whatever message it was built with, and toString
 * drops the net:: prefix.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class AddressUnreachableError extends NamedNetError {

    public static final AddressUnreachableError INSTANCE = new AddressUnreachableError("net::ERR_ADDRESS_UNREACHABLE");

    public AddressUnreachableError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AddressUnreachableError;
    }

    @Override
    public final int hashCode() {
        return -557181147;
    }

    @Override
    public final String toString() {
        return "ERR_ADDRESS_UNREACHABLE";
    }
}
