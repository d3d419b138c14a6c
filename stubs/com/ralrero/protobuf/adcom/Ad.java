package com.ralrero.protobuf.adcom;

/**
 * Stand-in for the AdCOM protobuf model's Ad message: only the native display's label asset
 * (a Base64 image placed in one corner, with its size in dp) that the framework reads.
 */
public final class Ad {

    public static final class Display {

        public static final class Native {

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
