/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

public class w8_2 {
    /** The value entries are ordered by. */
    public int a;
}
