/*
 * Declares three constants with no fields or methods, whose declaration order fixes ordinals 0, 1
 * and 2.
 */
package hu.selronia.tibowa.db;

public enum ForecastType {
    CURRENT,
    FORECAST,
    DAILY
}
