package com.ralrero.protobuf.adcom;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AdCOM protobuf model's Ad message: its id, advertiser domains, display (banner,
 * markup, native) and video parts, and the native display's label asset (a Base64 image placed in
 * one corner, with its size in dp) that the framework reads. No bid arrives here, so only the empty
 * message exists (no display, no video).
 */
public final class Ad {
    private static final Ad DEFAULT = new Ad("", Collections.<String>emptyList(), null, false);

    private final String id;
    private final List<String> adomain;
    private final Display display;
    private final boolean video;

    private Ad(String id, List<String> adomain, Display display, boolean video) {
        this.id = id;
        this.adomain = adomain;
        this.display = display;
        this.video = video;
    }

    public static Ad getDefaultInstance() {
        return DEFAULT;
    }

    public String getId() {
        return id;
    }

    public int getAdomainCount() {
        return adomain.size();
    }

    public List<String> getAdomainList() {
        return adomain;
    }

    public boolean hasDisplay() {
        return display != null;
    }

    /** The display part, or the empty one when the ad has none. */
    public Display getDisplay() {
        return display != null ? display : Display.DEFAULT;
    }

    public boolean hasVideo() {
        return video;
    }

    /** The video part, the empty one here. */
    public Video getVideo() {
        return Video.DEFAULT;
    }

    /** An ad's video part: its extensions (none here). */
    public static final class Video {
        private static final Video DEFAULT = new Video();

        public java.util.List<com.ralrero.protobuf.Any> getExtProtoList() {
            return Collections.emptyList();
        }
    }

    public static final class Display {
        private static final Display DEFAULT = new Display(false, "", false);

        private final boolean banner;
        private final String adm;
        private final boolean nativePart;

        private Display(boolean banner, String adm, boolean nativePart) {
            this.banner = banner;
            this.adm = adm;
            this.nativePart = nativePart;
        }

        public boolean hasBanner() {
            return banner;
        }

        /** The creative's markup. */
        public String getAdm() {
            return adm;
        }

        public boolean hasNative() {
            return nativePart;
        }

        /** The banner part, the empty one here. */
        public Banner getBanner() {
            return Banner.DEFAULT;
        }

        /** The native part, the empty one here. */
        public Native getNative() {
            return Native.DEFAULT;
        }

        /** A display's banner part: its extensions (none here). */
        public static final class Banner {
            private static final Banner DEFAULT = new Banner();

            public java.util.List<com.ralrero.protobuf.Any> getExtProtoList() {
                return Collections.emptyList();
            }
        }

        public static final class Native {
            private static final Native DEFAULT = new Native();

            /** The native part's extensions (none here). */
            public java.util.List<com.ralrero.protobuf.Any> getExtProtoList() {
                return Collections.emptyList();
            }

            public static final class Asset {

                public static final class LabelAsset {
                    private final NativeAssetPosition pos;
                    private final String content;
                    private final int w;
                    private final int h;

                    public LabelAsset(NativeAssetPosition pos, String content, int w, int h) {
                        this.pos = pos;
                        this.content = content;
                        this.w = w;
                        this.h = h;
                    }

                    public NativeAssetPosition getPos() {
                        return pos;
                    }

                    public String getContent() {
                        return content;
                    }

                    public int getW() {
                        return w;
                    }

                    public int getH() {
                        return h;
                    }
                }
            }
        }
    }
}
