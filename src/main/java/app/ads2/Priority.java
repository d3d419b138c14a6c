/*
 * Two levels, declared LOW then HIGH, so LOW has ordinal 0.
 */
package app.ads2;

public enum Priority {
    LOW, HIGH
}
