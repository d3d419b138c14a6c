package com.moloco.sdk.internal.services.init;

/**
 * Represents an error state in the initialization process,
 * holding the specific {@link InitError} associated with this state.
 */
public final class InitErrorState extends InitState {
    public final InitError error;

    /**
     * Wraps a single InitError as the failed outcome of initialization.
     */
    public InitErrorState(InitError error) {
        this.error = error;
    }
}
