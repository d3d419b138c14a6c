/*
 * Base renderer for one ad component. It holds the creative model, its settings and two optional
 * helpers, and links the host's attach, detach, click and release callbacks to one shared gate,
 * updateImpressionState. Tracking starts only while both attached and renderReady are true: show()
 * and f() flip attached, setVisible flips renderReady, and each then calls the gate. compareAndSet
 * on trackingStarted makes the start work and the stop work each run only on a real change of
 * state. Subclasses supply the view through createView(), and super_() disposes the helpers before
 * calling the onAfterDestroy hook.
 */
package app.adview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.model.AdCreative;
import ads.model.AdEventKey;
import ads.model.AdSettings;
import ads.model.ComponentType;
import ads.model.FilterParams;
import ads.model.ImageFilter;
import ads.store.AdStore;

import app.filter.FilterStep;
import handler.HandlerTaskRunner;

import io.bidmachine.rendering.com4_2;
import io.bidmachine.rendering.internal.g_2;
import io.bidmachine.rendering.internal.m_2;
import io.bidmachine.rendering.internal.detector.brokencreative.com5_2;
import io.bidmachine.rendering.internal.detector.brokencreative.com6_2;
import io.bidmachine.util.b_2;
import io.bidmachine.util.lpt7_2;
import io.bidmachine.util.ViewUtils2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class AbstractAdRenderer extends g_2 implements io.bidmachine.rendering.internal.Com1_2, View.OnClickListener {

    // Component types that never get the settings' background colour.
    public static final ComponentType[] ALLOWED_TYPES = {
            ComponentType.Image,
            ComponentType.Label
    };

    /**
     * Here it is only passed through, unchanged, to the m_2.while_ calls.
     */
    public final Object owner;

    public final com4_2 descriptor;
    public final Context appContext;
    public final AdCreative model;
    public final AdSettings settings;
    /**
     * Null when settings.layout is null; each use in this class checks for null first.
     */
    public final m_2 impressionTracker;
    public final com6_2 creativeDetector;
    public final AdStore eventSink;
    /**
     * True from a successful start in updateImpressionState until the next stop, so repeated calls
     * to the gate do not start or stop twice.
     */
    public final AtomicBoolean trackingStarted;

    /**
     * Set by show() and cleared by f(); this is the first of the two conditions for tracking.
     */
    public volatile boolean attached;
    /**
     * Starts true and holds the last value passed to setVisible, including calls made after
     * release.
     */
    public volatile boolean visible;
    // Set once a controller task has forced the visibility (ControllerFlagTask).
    public volatile boolean visibilityForced;
    /**
     * Set at the start of super_(); once it is true, setVisible records the flag and skips all
     * view and tracking work.
     */
    public volatile boolean released;
    /**
     * Second tracking condition. setVisible copies its argument here, so hiding the renderer stops
     * tracking.
     */
    public volatile boolean renderReady;

    public AbstractAdRenderer(@NonNull Context context,
                              @NonNull Object owner,
                              @NonNull com4_2 descriptor,
                              @NonNull AdCreative model,
                              @NonNull AdStore eventSink,
                              @NonNull io.bidmachine.rendering.internal.event.com3_2 eventDispatcher,
                              @Nullable com6_2 creativeDetector) {
        super(eventDispatcher);
        this.owner = owner;
        this.descriptor = descriptor;
        this.model = model;
        this.eventSink = eventSink;
        this.creativeDetector = creativeDetector;
        // Storing the application context rather than the given one keeps the renderer from
        // holding on to an Activity.
        this.appContext = context.getApplicationContext();
        this.settings = model.animation;
        // The tracker is built only when the settings carry a layout; otherwise it stays null for
        // the renderer's whole life.
        this.impressionTracker  = settings.layout != null ?
            new m_2(appContext, descriptor, settings.layout) : null;
        this.trackingStarted  = new AtomicBoolean();
        this.visible = true;
        // Both flags start true, so the first show() can start tracking right away.
        this.renderReady = true;
    }

    @Override
    public void a(@NonNull ViewGroup target) {
    }

    /**
     * When a tracker is given, it receives the view through m_2.while_ and the colour path is
     * skipped. Without one, the settings colour is applied unless the model id is Image or Label,
     * and any error from setBackgroundColor is swallowed so it cannot abort rendering.
     */
    public void applyBackground(@NonNull View target, m_2 impressionTracker) {
        if (impressionTracker != null) {
            m_2.while_(impressionTracker, owner, target, null, null, null, 60);
            return;
        }

        // Because the colour is a Number, intValue() narrows it to the int colour that
        // setBackgroundColor takes.
        Number backgroundColor = settings.backgroundColor;
        if (backgroundColor != null && !ArraysKt.contains(ALLOWED_TYPES, model.id)) {
            try {
                target.setBackgroundColor(backgroundColor.intValue());
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns the container once it is non-null; otherwise it returns whatever createView() gives.
     */
    public final View resolveView() {
        return container != null ? container : createView();
    }

    @Override
    public void d() {
        show();
    }

    @Override
    public void f() {
        // Clearing attached before the gate runs sends the gate into its stop branch.
        attached = false;

        updateImpressionState();
    }

    @Override
    public void o() {
    }

    @Override
    public void m() {
        // Host clicks and view clicks both go through handleClick, so they fire the same event.
        handleClick();
    }

    @Override
    public final void onClick(@NonNull View v) {
        handleClick();
    }


    /**
     * Called on every handleClick and updateImpressionState. A null result makes the click report
     * -1 and makes the gate return without changing any state.
     */
    public abstract View createView();

    @NonNull
    @Override
    public final String package__2() {
        return model.key;
    }

    /**
     * Preferred by resolveView when it is non-null; this class only reads it.
     */
    public FrameLayout container;

    public void show() {
        attached = true;
        updateImpressionState();
    }

    public void handleClick() {
        View target = createView();
        // Fires OnClick through final_ with the view id as the only argument, or with -1 when
        // createView() returns null.
        final_.throws_(AdEventKey.OnClick, new Object[]{target != null ? target.getId() : -1});
    }

    /**
     * Example: with renderReady true, show() flips trackingStarted from false to true, starts the
     * tracker and the detector, then calls onAdFormShown. A second show() fails the compareAndSet
     * and returns. f() then clears attached, flips trackingStarted back and calls finally_() on
     * the detector.
     */
    public final void updateImpressionState() {

        View target = createView();
        // With no view the flags are left as they are, so a later call can still start or stop
        // tracking.
        if (target == null) {
            return;
        }

        if (!renderReady || !attached) {
            // Only the call that flips trackingStarted from true to false calls finally_(), so
            // repeated hides or detaches do nothing more.
            if (trackingStarted.compareAndSet(true, false)) {
                com6_2 creativeDetector2 = creativeDetector;
                if (creativeDetector2 != null) {
                    creativeDetector2.finally_();
                }
            }
            return;
        }

        // Only the call that flips trackingStarted from false to true gets past this point, so
        // everything below runs once per start.
        if (!trackingStarted.compareAndSet(false, true)) {
            return;
        }

        m_2 impressionTracker2 = impressionTracker;
        if (impressionTracker2 != null) {
            m_2.while_(impressionTracker2, owner, target, null, null,
                    new io.bidmachine.rendering.internal.h_2(), 12);
        }

        com6_2 creativeDetector2 = this.creativeDetector;
        // The detector is skipped when its package__2 or import_ flag is set. super_() sets
        // import_ to true, which makes this check fail.
        if (creativeDetector2 != null && !creativeDetector2.package__2.get() && !creativeDetector2.import_.get()) {
            synchronized (creativeDetector2.private__2) {
                // The lock together with compareAndSet on while_ lets only one caller build the
                // filter list, even across threads and repeated starts.
                if (creativeDetector2.while_.compareAndSet(false, true)) {
                        ArrayList filters = creativeDetector2.extends_.while_;
                        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(filters, 10));

                // Each FilterParams becomes a FilterStep whose second argument comes from the
                // filter ordinal: 0 gives 1, 1 gives 0 and 2 gives 2. Any other ordinal throws
                // NoWhenBranchMatchedException.
                for (FilterParams filterParams : (ArrayList<FilterParams>) filters) {
                    // getClass() throws NullPointerException on a null entry before the filter is
                    // read.
                    filterParams.getClass();
                    ImageFilter filter = filterParams.filter;
                    int ordinal = filter.ordinal();
                        FilterStep filterStep = null;
                        switch (ordinal) {
                            case 0 :
                                filterStep = new FilterStep(filterParams, 1);
                                break;
                            case 1 :
                                filterStep = new FilterStep(filterParams, 0);
                                break;
                            default :
                                switch (ordinal) {
                                    case 2 :
                                        filterStep = new FilterStep(filterParams, 2);
                                        break;
                                    default :
                                        throw new NoWhenBranchMatchedException();
                                }
                        }
                    list.add(filterStep);
                }

                        // An empty list leaves the detector unstarted, but while_ is already set
                        // above, so later calls will not build the list again.
                        if (!list.isEmpty()) {
                            // The start time is recorded before the job is built and started.
                            creativeDetector2.abstract_ = System.currentTimeMillis();
                            creativeDetector2.continue_ = new io.bidmachine.rendering.internal.detector.brokencreative.com3_2(target, ((HandlerTaskRunner) creativeDetector2.super_.getValue()).handler, creativeDetector2.extends_.default_, list, new com5_2(creativeDetector2));
                            creativeDetector2.extends_();
                        }
                    }
            }
        }

                // Reached only after a successful start, so the sink gets one call per start.
                eventSink.onAdFormShown(this);
    }

    @Override
    public final void super_() {
        // Setting released first makes any setVisible call that follows skip its view work.
        released = true;
        super.super_();

        m_2 impressionTracker2 = this.impressionTracker;
        if (impressionTracker2 != null) {
            impressionTracker2.package__2();
        }

        com6_2 creativeDetector2 = this.creativeDetector;
        if (creativeDetector2 != null) {
            // Setting import_ stops updateImpressionState from starting the detector again;
            // finally_() then stops the current run.
            creativeDetector2.import_.set(true);
            creativeDetector2.finally_();
        }

        onAfterDestroy();
    }

    /**
     * Hook for subclasses, run last in super_(); it does nothing by default.
     */
    public void onAfterDestroy() {
    }

    @NonNull
    @Override
    public final String toString() {
        return "type - " + model.id + ", name - " + model.key;
    }

    /**
     * Example: setVisible(false) while tracking hides resolveView(), sets renderReady false, and
     * the gate then stops tracking. setVisible(true) passes new b_2(view, 1) to lpt7_2.throws_,
     * sets renderReady true, and the gate restarts tracking if the renderer is still attached.
     */
    public final void setVisible(boolean visible) {
        this.visible = visible;
        
        // After release only the visible field changes; renderReady and tracking are left as they
        // are.
        if (released) {
            return;
        }
        
        if (visible) {
            View target = resolveView();
            if (target != null) {
                lpt7_2.throws_(new b_2(target, 1));
            }
        } else {
            ViewUtils2.hideView(resolveView());
        }
        
        // renderReady is updated after the view work, so the gate below sees the new value.
        renderReady = visible;

        updateImpressionState();
    }
}
