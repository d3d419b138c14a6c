/* Stand-in for the BidMachine SDK's rendering protobuf messages (generated code); called members only. */
package io.bidmachine.protobuf.rendering;

/**
 * The enums of the rendering description the tree names. Only the layout anchor's constants are known from the
 * tree (ordinals 1 to 4: left, right, top, bottom); the others hold only the value a newer sender's unknown
 * constant reads as.
 */
public final class Rendering {
    private Rendering() {
    }

    public static final class Phase {
        private Phase() {
        }

        public static final class Event {
            private Event() {
            }

            public enum EventName {
                UNRECOGNIZED
            }

            public static final class Task {
                private Task() {
                }

                public enum TaskName {
                    UNRECOGNIZED
                }
            }
        }

        public static final class ViewComponent {
            private ViewComponent() {
            }

            public enum ViewComponentType {
                UNRECOGNIZED
            }

            public static final class Layout {
                private Layout() {
                }

                public static final class Constraint {
                    private Constraint() {
                    }

                    public enum Anchor {
                        UNSPECIFIED, LEFT, RIGHT, TOP, BOTTOM, UNRECOGNIZED
                    }
                }
            }
        }
    }

    public static final class Image {
        private Image() {
        }

        public enum ScaleType {
            UNRECOGNIZED
        }
    }
}
