/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

public class o_2 {
}
