/* Stand-in for a bundled Yandex div2 internal (machine-made name); called members only. */
package com.yandex.div2;

public final class c1_2 {
    public c1_2() {
    }
}
