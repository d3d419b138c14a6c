/*
 * Enumerates three precision options: exact, inexact and automatic.
 */
package app.image.cache;

public enum Precision2 { EXACT, INEXACT, AUTOMATIC };
