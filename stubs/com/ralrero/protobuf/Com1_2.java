/* Stand-in for a bundled Glide internal (machine-made name); called members only. */
package com.ralrero.protobuf;

import java.io.FilterInputStream;
import java.io.InputStream;

/** An image source stream handed to the image reader. */
public class Com1_2 extends FilterInputStream {
    public Com1_2(InputStream in) {
        super(in);
    }
}
