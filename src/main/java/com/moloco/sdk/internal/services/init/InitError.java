package com.moloco.sdk.internal.services.init;

/**
 * The errors that can occur during SDK initialization.
 */
public enum InitError {
    /**
     * Indicates that the HTTP request has timed out.
     */
    RequestTimeout,

    /**
     * Signifies an error related to an unknown host during an HTTP operation.
     */
    UnknownHostHttpError,

    /**
     * Represents an error occurred during an HTTP socket operation.
     */
    HttpSocketError,

    /**
     * Reflects any SSL-related error that occurred while performing an HTTP operation.
     */
    HttpSslError,

    /**
     * Signifies the persistent HTTP service is not available.
     */
    PersistentHttpUnavailableError,

    /**
     * An unknown error occurred during the SDK initialization.
     */
    Unknown
}
