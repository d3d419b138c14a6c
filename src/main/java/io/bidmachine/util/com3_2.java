package io.bidmachine.util;

/**
 * The result callback under the name the deep-link, URL and dispatch code call it by: execute(value).
 */
public interface com3_2 extends ResultCallback {
}
