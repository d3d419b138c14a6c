/*
 * Six sleep stage constants; their ordinals follow declaration order, AWAKE being 0.
 */
package hu.selronia.tibowa.db;

public enum SleepStage {
    AWAKE, LIGHT, DEEP, REM, ENTER, EXIT;
}
