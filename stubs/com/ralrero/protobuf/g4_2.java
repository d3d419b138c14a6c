/* Stand-in for a bundled protobuf-runtime internal (machine-made name); called members only. */
package com.ralrero.protobuf;

/** Tracks a pair of numbers and gives back a result. */
public interface g4_2 {
    Object track(int i, int i2);
}
