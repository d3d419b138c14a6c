package chart;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.cardview.widget.CardView;

/**
 * Touch listener for a card that holds a chart.
 *
 * While a clickable CardView is touched, the coordinate lines of the nested, non-clickable chart
 * take the pressed color; on release or cancel they take the resting color again.
 * Always returns false so the card still handles the touch itself.
 */
public final class CardTouchListener implements View.OnTouchListener {
    // Allows card click events while chart remains non-interactive.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only process DOWN, UP, and CANCEL actions
        switch (event.getAction()) {
            // All three actions share one path. MOVE and other actions skip straight to the
            // default case.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // Touches on a view that is not a ViewGroup are ignored, because the chart is
                // searched for among its children.
                if (view instanceof ViewGroup) {
                    // Find nested chart view in view hierarchy
                    final BaseChartView chartView = BaseChartView.findChartView((ViewGroup) view);
                    // if it can handle touch itself, forget about me
                    if (chartView != null && !chartView.isClickable() && chartView.isAttachedToWindow()
                            && chartView.isTouchEnabled && chartView.isCardTouchable) {
                        // Find the nearest CardView among the chart's parents
                        ViewParent parent = chartView.getParent();
                        CardView cardView = null;
                        // Climbs the parents until the first CardView. The loop stops at the first
                        // parent that is not a View, leaving cardView null.
                        while (parent instanceof View) {
                            if (parent instanceof CardView) {
                                cardView = (CardView) parent;
                                break;
                            }
                            parent = parent.getParent();
                        }
                        // If card is clickable, allow parent click while chart shows pressed state
                        if (cardView != null && cardView.isClickable()) {
                            // The action is read again here because DOWN and release set different
                            // colors.
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    // Show pressed state
                                    BaseChartView.getPaintCoordLines().setColor(BaseChartView.pressedColor);
                                    // Without invalidate, the new line color would not show until
                                    // the next redraw.
                                    chartView.invalidate();
                                    break;
                                case MotionEvent.ACTION_CANCEL:
                                case MotionEvent.ACTION_UP:
                                    // Clear pressed state
                                    BaseChartView.getPaintCoordLines().setColor(BaseChartView.restingColor);
                                    chartView.invalidate();
                                    break;
                            }
                        }
                    }
                }
            // The cases above fall through to here, and it does nothing.
            default:
                break;
        }
        return false;
    }
}
