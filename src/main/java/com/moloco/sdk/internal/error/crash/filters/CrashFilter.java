/*
 * Declares an empty final class with no fields or methods.
 */
package com.moloco.sdk.internal.error.crash.filters;

public final class CrashFilter {
}
