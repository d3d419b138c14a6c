/*
 * A final class with no members beyond its implicit constructor.
 */
package com.appodeal.consent;

public final class ConsentHelper {
}
