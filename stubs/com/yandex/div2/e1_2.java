/* Stand-in for a minified library class that the ad framework's click-preference enum builds once as its parser; nothing reads it. */
package com.yandex.div2;

public final class e1_2 {
    public e1_2() {
    }
}
