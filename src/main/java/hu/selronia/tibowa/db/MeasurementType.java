/*
 * Workout sample kinds; WorkoutValueEntity stores the constant's name as its type text.
 */
package hu.selronia.tibowa.db;

public enum MeasurementType {
  HEART_RATE
}
