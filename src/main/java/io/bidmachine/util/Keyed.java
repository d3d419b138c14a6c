/*
 * Anything exposing a string key; UiUtils.findByKey matches array entries against it.
 */
package io.bidmachine.util;

public interface Keyed {
    String getKey();
}
