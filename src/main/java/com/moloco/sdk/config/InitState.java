/*
 * Three lifecycle states for initialization: done, in progress and not started.
 */
package com.moloco.sdk.config;

public enum InitState {
    INITIALIZED,
    INITIALIZING,
    UNINITIALIZED;

    InitState() {
    }
}
