/* Stand-in for Glide's video decoder option (named so in the tree): the frame a video thumbnail is taken at, -1 for
   the decoder's own choice; unset by default; called members only. */
package app.image.parse;

import app.imageload.Option;

public final class BloodPressureRecord {
    public static final Option FRAME_POSITION = Option.of(null, "app.image.parse.BloodPressureRecord.TargetFrame");

    private BloodPressureRecord() {
    }
}
