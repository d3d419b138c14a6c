/* Stand-in for the AppLovin SDK's minified event hub: an event (a_2) and the listener type (b_2) that receives it. */
package com.applovin.impl.sdk;

public final class c_2 {
    private c_2() {
    }

    public static final class a_2 {
        public final String name;

        public a_2(String name) {
            this.name = name;
        }
    }

    public interface b_2 {
        void a(a_2 event);
    }
}
