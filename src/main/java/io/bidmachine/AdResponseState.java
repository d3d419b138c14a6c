/*
 * Cache state: Idle responses can be taken, and taking one marks it Busy.
 */
package io.bidmachine;

public enum AdResponseState {
    Idle,
    Busy
}
