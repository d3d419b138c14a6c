/* Stand-in for the BidMachine analytics SDK's source keys (in no file of the tree); called members
 * only: the byte sources accept a key that names what to read. */
package io.bidmachine.analytics.internal.keys;

public final class SourceKey {
    private SourceKey() {
    }

    /** A key of a source to read. */
    public abstract static class Key {
        /** A key that names the file, resource or log to read. */
        public static final class NamedKey extends Key {
            private final String name;

            public NamedKey(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }
        }
    }
}
