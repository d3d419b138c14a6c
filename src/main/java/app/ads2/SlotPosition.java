/*
 * Three slot positions, FIRST, MIDDLE and THIRD, in declaration order.
 */
package app.ads2;

public enum SlotPosition {
    FIRST,
    MIDDLE,
    THIRD;

    SlotPosition() {
    }
}
