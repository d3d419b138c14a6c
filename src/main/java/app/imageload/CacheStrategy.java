/*
 * Names three cache choices: source data, transformed result, or nothing.
 */
package app.imageload;

public enum CacheStrategy {
SOURCE,

TRANSFORMED,

NONE,
}
