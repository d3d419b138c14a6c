/*
 * Empty abstract class with no members and no behavior.
 */
package app.ads2;

public abstract class PositionSwitchMap {
}
