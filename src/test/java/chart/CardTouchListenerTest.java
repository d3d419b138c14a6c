package chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A touched card shows its chart's lines pressed and lets the card handle the touch. */
@RunWith(RobolectricTestRunner.class)
public class CardTouchListenerTest {

    private static MotionEvent event(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 1f, 1f, 0);
    }

    @Test
    public void pressedWhileDownRestingAfterUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CardView card = new CardView(activity);
        card.setClickable(true);
        FrameLayout content = new FrameLayout(activity);
        BaseChartView chart = new BaseChartView(activity, null);
        content.addView(chart);
        card.addView(content);
        activity.setContentView(card);

        CardTouchListener listener = new CardTouchListener();
        assertFalse(listener.onTouch(card, event(MotionEvent.ACTION_DOWN)));
        assertEquals(BaseChartView.pressedColor, BaseChartView.getPaintCoordLines().getColor());
        assertFalse(listener.onTouch(card, event(MotionEvent.ACTION_UP)));
        assertEquals(BaseChartView.restingColor, BaseChartView.getPaintCoordLines().getColor());
    }

    @Test
    public void aClickableChartHandlesItsOwnTouch() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CardView card = new CardView(activity);
        card.setClickable(true);
        BaseChartView chart = new BaseChartView(activity, null);
        chart.setClickable(true);
        card.addView(chart);
        activity.setContentView(card);

        new CardTouchListener().onTouch(card, event(MotionEvent.ACTION_DOWN));
        assertEquals(BaseChartView.restingColor, BaseChartView.getPaintCoordLines().getColor());
    }
}
