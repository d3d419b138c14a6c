/*
 * Four constants, each carrying a fixed integer code from 0 to 3 that follows declaration order.
 */
package app.ads2;

public enum DropReason {
NONE(0), STOPPED_QUEUE(1), MAX_COUNT_TIME_WINDOW(2), FORCED_OUT(3);

public final int code;

private DropReason(int code) {
this.code = code;
}
}
