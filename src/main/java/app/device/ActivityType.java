/*
 * The two kinds of activity the distance, calorie, stride and speed estimates take.
 */
package app.device;

public enum ActivityType {
    WALK,
    RUN
}
