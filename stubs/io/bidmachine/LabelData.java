package io.bidmachine;

import android.graphics.Bitmap;

/**
 * Stand-in for the BidMachine SDK's native-ad label: its image, its size in dp and the corner it is
 * placed in.
 */
public final class LabelData {
    private final int widthDp;
    private final int heightDp;
    private final Bitmap image;
    private final PositionData positionData;

    public LabelData(int widthDp, int heightDp, Bitmap image, PositionData positionData) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.image = image;
        this.positionData = positionData;
    }

    public int getWidthDp() {
        return widthDp;
    }

    public int getHeightDp() {
        return heightDp;
    }

    public Bitmap getImage() {
        return image;
    }

    public PositionData getPositionData() {
        return positionData;
    }
}
