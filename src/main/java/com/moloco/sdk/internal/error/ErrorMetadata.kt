/*
 * Carries a single nullable mtid value, with data-class equality and copy.
 */
package com.moloco.sdk.internal.error

data class ErrorMetadata(val mtid: String?)
