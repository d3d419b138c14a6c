/* Stand-in for a bundled Glide internal (machine-made name); called members only. */
package com.bumptech.glide.load.data;

/** Hears a fetch: its data (package__2) or its failure (continue_). */
public interface com3_2 {
    void package__2(Object data);

    void continue_(Exception e);
}
