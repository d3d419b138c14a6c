/*
 * Builds an overlay of small image labels in the corners of a frame. layoutLabels clears earlier
 * labels and collects an optional ad label and an optional privacy label into horizontal rows, one
 * row per corner. It then adds each row to this frame, pinned to its corner with an 8dp margin.
 * createImageView sizes each image from the label's dp width and height. Only the privacy image
 * gets a click listener, which hands privacySheetData and the code 12 to ClickRouter.
 */
package io.bidmachine.nativead.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.clicks.ClickRouter;
import io.bidmachine.LabelData;
import io.bidmachine.PositionData;
import io.bidmachine.PrivacySheetData;
import io.bidmachine.nativead.SleepDetailsNavDirections;
import io.bidmachine.util.UiUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LabelContainerLayout extends FrameLayout {

    public LabelContainerLayout(Context context) {
        super(context, null, 0);
    }

    /**
     * Margins are in pixels and apply only to the left and right sides. The params are
     * LinearLayout ones because the image always goes into a horizontal LinearLayout row.
     */
    public final ImageView createImageView(LabelData labelData, int startMargin, int endMargin) {
        Context context = getContext();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(labelData.getImage());
        Context context1 = imageView.getContext();
        int dpToPx = UiUtils.dpToPx(labelData.getWidthDp(), context1);
        Context context2 = imageView.getContext();
        MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx, UiUtils.dpToPx(labelData.getHeightDp(), context2));
        layoutParams.setMargins(startMargin, 0, endMargin, 0);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    public final void layoutLabels(SleepDetailsNavDirections params) {
        // Clears the previous rows so that calling this again replaces the labels instead of
        // stacking them.
        removeAllViews();
        Context context = getContext();
        // The LinkedHashMap keeps insertion order, so the ad label's row is added before the
        // privacy row. Two labels in the same corner share one row.
        Map<PositionData, LinearLayout> layouts = new LinkedHashMap<>();
        LabelData labelData = params.getLabelData();
        if (labelData != null) {
            PositionData positionData = labelData.getPositionData();
            LinearLayout linearLayout = new LinearLayout(context);
            // Orientation 0 is horizontal, so labels in one corner sit side by side.
            linearLayout.setOrientation(0);
            linearLayout.addView(createImageView(labelData, 0, 0));
            layouts.put(positionData, linearLayout);
        }
        PrivacySheetData privacySheetData = params.getPrivacySheetData();
        if (privacySheetData != null) {
            LabelData labelData2 = privacySheetData.getLabelData();
            // The privacy sheet's label data is read without a null check.
            PositionData positionData2 = labelData2.getPositionData();
            // When the ad label already uses this corner, its row is reused. Putting it back under
            // the same key changes nothing.
            LinearLayout linearLayout2 = layouts.get(positionData2);
            if (linearLayout2 == null) {
                linearLayout2 = new LinearLayout(context);
                linearLayout2.setOrientation(0);
            }
            layouts.put(positionData2, linearLayout2);
            // The 5dp gap is used only when the row already holds a child.
            int dpToPx = UiUtils.dpToPx(5.0f, context);
            int childCount = linearLayout2.getChildCount();
            int startMargin = 0;
            int endMargin;
            int index;
            // On the left the privacy label goes first, elsewhere it is appended; a gap separates it from a neighbour
            if (positionData2 != PositionData.TopLeft && positionData2 != PositionData.BottomLeft) {
                index = linearLayout2.getChildCount();
                if (childCount > 0) {
                    startMargin = dpToPx;
                }
                endMargin = 0;
            } else {
                index = 0;
                // For example, with the ad label already at TopLeft, the privacy label goes to
                // index 0 with a 5dp end margin, on the ad label's left. At TopRight it is
                // appended with a 5dp start margin instead.
                endMargin = childCount > 0 ? dpToPx : 0;
            }
            View createImageView = createImageView(labelData2, startMargin, endMargin);
            linearLayout2.addView(createImageView, index);
            createImageView.setOnClickListener(new ClickRouter(privacySheetData, 12));
        }
        int dpToPx2 = UiUtils.dpToPx(8.0f, context);
        for (Map.Entry<PositionData, LinearLayout> entry : layouts.entrySet()) {
            PositionData positionData3 = entry.getKey();
            LinearLayout linearLayout3 = entry.getValue();
            // -2 is WRAP_CONTENT, so each row is only as large as its images.
            LayoutParams layoutParams2 = new LayoutParams(-2, -2);
            layoutParams2.setMargins(dpToPx2, dpToPx2, dpToPx2, dpToPx2);
            // The gravities are Android Gravity flags: 51 is TOP|LEFT (48|3), 53 is TOP|RIGHT, 83
            // is BOTTOM|LEFT (80|3) and 85 is BOTTOM|RIGHT. A position not matched here keeps the
            // layout params' default gravity.
            switch (positionData3) {
                case TopLeft:
                    layoutParams2.gravity = 51;
                    break;
                case TopRight:
                    layoutParams2.gravity = 53;
                    break;
                case BottomLeft:
                    layoutParams2.gravity = 83;
                    break;
                case BottomRight:
                    layoutParams2.gravity = 85;
                    break;
            }
            addView(linearLayout3, layoutParams2);
        }
    }
}
