/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only: none are called. */
package com.my.target;

public class v8_2 {
}
