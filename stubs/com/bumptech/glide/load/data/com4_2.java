/* Stand-in for a bundled Glide internal (machine-made name); called members only. */
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.DataSource;

/** A fetcher: where its data comes from (extends_). */
public interface com4_2 {
    DataSource extends_();
}
