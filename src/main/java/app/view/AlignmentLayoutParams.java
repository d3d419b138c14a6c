/*
 * Layout params that keep the width and height they were created with and carry two weights. A
 * helper adds one RelativeLayout rule from an alignment description: relative to a matching
 * renderer's view when one is found, otherwise against the parent.
 */
package app.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import ads.model.Side;

import androidx.annotation.Nullable;
import androidx.paging.k_2;

import app.adview.AbstractAdRenderer;

import io.bidmachine.rendering.internal.Com1_2;

import java.util.List;

public final class AlignmentLayoutParams extends RelativeLayout.LayoutParams {

    public float widthWeight = 1.0f;

    public float heightWeight = 1.0f;
    /**
     * ScaledRelativeLayout overwrites width and height, so these keep the constructor values.
     */
    public final int widthType;

    public final int heightType;

    public AlignmentLayoutParams(int width, int height) {
        super(width, height);
        this.widthType = width;
        this.heightType = height;
    }

    public void addAlignmentRule(
            @Nullable k_2 alignment,
            Side side,
            int ruleIgnoreSide,
            int ruleRelativeToSide,
            int ruleAlignParentSide,
            List<Com1_2> renderers) {
        if (alignment == null) {
            return;
        }

        // The id is matched against each renderer's model id, and every entry must be an
        // AbstractAdRenderer for the cast.
        @Nullable String templateElementId = (String) alignment.c;
        @Nullable View element = null;
        if (!TextUtils.isEmpty(templateElementId)) {
            for (Com1_2 item : renderers) {
                AbstractAdRenderer r = (AbstractAdRenderer) item;
                if (r.model.id.equals(templateElementId)) {
                    element = r.resolveView();
                    break;
                }
            }
        }

        // When the requested side equals the alignment's side, ruleIgnoreSide is used; otherwise
        // ruleRelativeToSide is used.
        final int rule = (side == (Side) alignment.b) ? ruleIgnoreSide : ruleRelativeToSide;

        if (element != null) {
            addRule(rule, element.getId());
        } else {
            addRule(ruleAlignParentSide);
        }
    }
}
