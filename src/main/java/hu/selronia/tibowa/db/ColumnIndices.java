/*
 * Holds six mutable int slots, all starting at 0, for activity and workout step, distance and
 * calorie values.
 */
package hu.selronia.tibowa.db;

public final class ColumnIndices {
    public int activityStep;
    public int activityDistance;
    public int activityCalorie;
    public int workoutStep;
    public int workoutDistance;
    public int workoutCalorie;
}
