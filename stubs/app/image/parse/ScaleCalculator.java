/* Stand-in for Glide's downsample strategy (named so in the tree): how much a source of one size is scaled for a
   requested size; the option's default fits the source inside the requested size, keeping its aspect ratio; called
   members only. */
package app.image.parse;

import app.imageload.Option;

public abstract class ScaleCalculator {
    public static final ScaleCalculator FIT_CENTER = new ScaleCalculator() {
        @Override
        public float calculateScaleMultiplier(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.min(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }
    };

    public static final Option SIZE_CALCULATOR = Option.of(FIT_CENTER, "app.image.parse.ScaleCalculator");

    public abstract float calculateScaleMultiplier(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
