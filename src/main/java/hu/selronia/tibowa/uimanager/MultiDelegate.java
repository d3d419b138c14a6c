/*
 * One class implements several callback interfaces, and the final counter value chosen at
 * construction decides which branch each switching callback takes. A caller must pass the constant
 * that matches the interface it uses. Most callbacks forward to static helpers chosen by counter.
 * Window-inset handling and tab labelling do their own work here. ImageDecodeHelper builds an
 * instance with BOTTOM_INSET to keep a container's bottom margin clear of the system bars.
 */
package hu.selronia.tibowa.uimanager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.UiModeManager;
import android.database.sqlite.SQLiteDatabase;
import android.icu.util.MeasureUnit;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yandex.div.json.TemplateParsingEnvironment;

import events.ErrorEventSource;
import hu.selronia.haylou.hello.R;
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Bo;
import io.appmetrica.analytics.impl.C2;
import io.appmetrica.analytics.impl.E0;
import io.appmetrica.analytics.impl.Pd;
import io.appmetrica.analytics.impl.T7;
import io.appmetrica.analytics.impl.Yd;
import io.appmetrica.analytics.impl.el;
import io.appmetrica.analytics.impl.jn;
import io.appmetrica.analytics.impl.mn;
import io.appmetrica.analytics.impl.o2;
import io.appmetrica.analytics.impl.p6_2;
import io.appmetrica.analytics.impl.sl;
import io.appmetrica.analytics.impl.xk;
import io.appmetrica.analytics.impl.yo;
import io.appmetrica.analytics.impl.zo;
import io.bidmachine.AdRequest;

import org.json.JSONObject;

// Shared implementation of several callback interfaces; the constructor argument
// selects the behaviour of each callback.
public final class MultiDelegate
        implements OnApplyWindowInsetsListener,
        TemplateParsingEnvironment.TemplateFactory,
        TabLayoutMediator.TabConfigurationStrategy,
        FunctionWithThrowable, Yd,
        p6_2, mn, Bo,
        ErrorEventSource {

    /**
     * counter is final, so a single instance keeps one behaviour for its whole life across all the
     * interfaces it implements.
     */
    public MultiDelegate(final int action) {
        counter = action;
    }

    // <editor-fold defaultstate="collapsed" desc="apply method">
    @Override
    public Object apply(Object o) {
        // Values 22, 17 and 20 pick a typed branch. Any other value casts o to
        // SubscriptionManager, so o must match the type for the chosen value or a
        // ClassCastException follows.
        switch (counter) {
            case THUMBNAIL_FALLBACK_DELEGATE_CASE:
                return jn.b((Activity) o);
            case POST_DELEGATE_CASE:
                return C2.throws_((ActivityManager) o);
            case ACTION_DELEGATE_CASE:
                return T7.a((UiModeManager) o);
        }
        return sl.throws_((SubscriptionManager) o);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="a(Throwable) method">
    @Override
    public boolean a(Throwable throwable) {
        return o2.a(throwable);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="a() method">
    @Override
    public el a(E0 counter) {
        // The parameter named counter hides the field, so the branch is chosen through
        // this.counter. Value 18 selects the first helper and any other value the second.
        switch (this.counter) {
            case ACTION:
                return Pd.a(counter);
        }
        return Pd.b(counter);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="get() method">
    @Override
    public Object get() {
        // Value 28 selects one AdRequest factory call, and every other value selects the other.
        switch (counter) {
            case ADD_FRAGMENT_ONWER_DELEGATE:
                return AdRequest.super_();
        }
        return AdRequest.extends_();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="a(JSONObject, JSONObject)">
    @Override
    public JSONObject a(final JSONObject deviceMap, final JSONObject defaultUuids) {
        // Value 26 selects the first helper, and any other value passes both objects to the
        // second.
        switch (counter) {
            case ROTATE_PREVIEW_DELEGATE_CASE:
                return yo.a(deviceMap, defaultUuids);
        }
        return zo.a(deviceMap, defaultUuids);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="a(SQLiteDatabase database) method">
    @Override
    public boolean a(SQLiteDatabase database) {
        return xk.a(database);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onApplyWindowInsets method">
    // Inset type masks: 519 = system bars, 8 = IME.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        Insets insets;
        ViewGroup.MarginLayoutParams mlp;
        // Each branch returns the insets unconsumed, so child views still receive them. Only
        // BOTTOM_PADDING (7) leaves the view alone. The other branches cast the layout params to
        // MarginLayoutParams and call setLayoutParams only when a margin actually changes, which
        // saves a layout pass on repeated inset dispatches.
        switch (counter) {
            case BOTTOM_PADDING:
                return insetsCompat;
            case BOTTOM_MARGIN:
                insets = insetsCompat.getInsets(519);
                mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // While the keyboard is showing, its bottom inset replaces the system-bar one.
                // Example: a 900 px keyboard over a 48 px navigation bar gives a bottom margin of
                // 900, which drops back to 48 once the keyboard hides.
                if (insetsCompat.isVisible(8)) {
                    Insets imeInsets = insetsCompat.getInsets(8);
                    if (mlp.bottomMargin != imeInsets.bottom) {
                        mlp.bottomMargin = imeInsets.bottom;
                        view.setLayoutParams(mlp);
                    }
                } else if (mlp.bottomMargin != insets.bottom) {
                    mlp.bottomMargin = insets.bottom;
                    view.setLayoutParams(mlp);
                }
                return insetsCompat;
            case BOTTOM_INSET:
                insets = insetsCompat.getInsets(519);
                mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                if (mlp.bottomMargin != insets.bottom) {
                    mlp.bottomMargin = insets.bottom;
                    view.setLayoutParams(mlp);
                }
                return insetsCompat;
        }
        // Any other counter value takes the default path: it sets the left and right margins from
        // the system-bar insets and makes one setLayoutParams call if either margin changed.
        insets = insetsCompat.getInsets(519);
        mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean changed = false;

        if (mlp.leftMargin != insets.left) {
            mlp.leftMargin = insets.left;
            changed = true;
        }

        if (mlp.rightMargin != insets.right) {
            mlp.rightMargin = insets.right;
            changed = true;
        }

        if (changed) {
            view.setLayoutParams(mlp);
        }

        return insetsCompat;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onConfigureTab method">
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Only positions 0 and 1 get a caption; tabs at any other position keep whatever text they
        // already have.
        switch (position) {
            case 0:
                tab.setText(R.string.caption_text);
                break;
            case 1:
                tab.setText(R.string.detailed_text);
                break;
        }
    }
    // </editor-fold>

    public final int counter;

    private static final int THUMBNAIL_FALLBACK_DELEGATE_CASE = 22;

    private static final int ADD_FRAGMENT_ONWER_DELEGATE = 28;

    /**
     * android.icu.util.MeasureUnit exists from API 24, so callers need that level.
     */
    public static MeasureUnit celsiusUnit() {
        return MeasureUnit.CELSIUS;
    }

    private static final int BOTTOM_PADDING = 7;

    private static final int BOTTOM_MARGIN = 8;

    /**
     * Package-private rather than private so ImageDecodeHelper can build a bottom-inset delegate.
     */
    static final int BOTTOM_INSET = 9;

    private static final int POST_DELEGATE_CASE = 17;

    private static final int ACTION_DELEGATE_CASE = 20;

    private static final int ACTION = 18;

    private static final int ROTATE_PREVIEW_DELEGATE_CASE = 26;

    public static MeasureUnit kilocalorieUnit() {
        return MeasureUnit.KILOCALORIE;
    }
}
