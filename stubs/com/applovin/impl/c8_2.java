/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only. */
package com.applovin.impl;

/** An entry with its order. */
public class c8_2 {
    public int a;
}
