/* Stand-in for a bundled SDK internal (machine-made name); called members only. */
package com.moloco.sdk.internal;

/** A laid-out text as a screen capture reads it: its lines, their extent and the text colour. */
public interface com3_2 {
    /** The number of lines. */
    int continue_();

    /** The top of a line, in pixels. */
    int default_(int line);

    /** The bottom of a line, in pixels. */
    int abstract_(int line);

    /** The horizontal position of an offset on a line. */
    float extends_(int line, int offset);

    /** Whether the line is ellipsized (1) or not (0). */
    int volatile_(int line);

    /** The offset where the visible part of a line ends. */
    int strictfp_(int line);

    /** The offset where a line starts. */
    int super_(int line);

    /** The dominant text colour, null when unknown. */
    Integer throw_();
}
