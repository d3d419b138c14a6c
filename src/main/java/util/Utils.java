/*
 * Final class with no members, so it offers nothing to call.
 */
package util;

public final class Utils {
}
