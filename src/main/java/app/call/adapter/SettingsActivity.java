/*
 * Holds twenty-two MutableLiveData toggles and decides whether a change to them may stand. load
 * reads the app preferences and hands them, together with this view model, to a task on the shared
 * executor. validateToggles counts the switched-on toggles from seventh to nineteenth. When any of
 * them is on, it returns true only if LayoutInflaters.isUnlocked accepts the settings entry;
 * otherwise it shows a Snackbar and returns false.
 */
package app.call.adapter;

import android.app.Application;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.ByteArrayUtils;
import app.device.StringDecoder;

import app.dispatch2.LayoutInflaters;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class SettingsActivity extends ApplicationViewModel {

    /**
     * These are raw MutableLiveData. validateToggles casts the seventh to nineteenth values to
     * Boolean and unboxes them, so each of those must hold a non-null Boolean before the method is
     * called.
     */
    public final MutableLiveData firstToggle = new MutableLiveData<>();
    public final MutableLiveData secondToggle = new MutableLiveData<>();
    public final MutableLiveData thirdToggle = new MutableLiveData<>();
    public final MutableLiveData fourthToggle = new MutableLiveData<>();
    public final MutableLiveData fifthToggle = new MutableLiveData<>();
    public final MutableLiveData sixthToggle = new MutableLiveData<>();
    public final MutableLiveData seventhToggle = new MutableLiveData<>();
    public final MutableLiveData eighthToggle = new MutableLiveData<>();
    public final MutableLiveData ninthToggle = new MutableLiveData<>();
    public final MutableLiveData tenthToggle = new MutableLiveData<>();
    public final MutableLiveData eleventhToggle = new MutableLiveData<>();
    public final MutableLiveData twelfthToggle = new MutableLiveData<>();
    public final MutableLiveData thirteenthToggle = new MutableLiveData<>();
    public final MutableLiveData fourteenthToggle = new MutableLiveData<>();
    public final MutableLiveData fifteenthToggle = new MutableLiveData<>();
    public final MutableLiveData sixteenthToggle = new MutableLiveData<>();
    public final MutableLiveData seventeenthToggle = new MutableLiveData<>();
    public final MutableLiveData eighteenthToggle = new MutableLiveData<>();
    public final MutableLiveData nineteenthToggle = new MutableLiveData<>();
    public final MutableLiveData twentiethToggle = new MutableLiveData<>();
    public final MutableLiveData twentyFirstToggle = new MutableLiveData<>();
    public final MutableLiveData twentySecondToggle = new MutableLiveData<>();

    public LiveData database = null;

    public SettingsActivity(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle savedInstanceState) {
        // The preferences are fetched on the calling thread and passed with this view model to the
        // executor task, whose behaviour is defined by Com1_2 with tag 5.
        AppPreferences preferences = AppContext.INSTANCE.getPreferences();
        AppContext.INSTANCE.getExecutor().execute(new org.bidon.sdk.ads.interstitial.Com1_2(5, this, preferences));
    }

    // Counts the enabled toggles; more than one needs access, otherwise a message is shown.
    public final boolean validateToggles(CompoundButton compoundButton) {
        // The count starts at 1, not 0, so it equals one plus the number of enabled toggles. For
        // example, seventh and ninth on give 3, and all thirteen off give 1.
        int i;
        if ((Boolean) seventhToggle.getValue()) {
            i = 1 + 1;
        } else {
            i = 1;
        }
        int i2;
        if ((Boolean) eighthToggle.getValue()) {
            i2 = i + 1;
        } else {
            i2 = i;
        }
        int i3;
        if ((Boolean) ninthToggle.getValue()) {
            i3 = i2 + 1;
        } else {
            i3 = i2;
        }
        int i4;
        if ((Boolean) tenthToggle.getValue()) {
            i4 = i3 + 1;
        } else {
            i4 = i3;
        }
        int i5;
        if ((Boolean) eleventhToggle.getValue()) {
            i5 = i4 + 1;
        } else {
            i5 = i4;
        }
        int i6;
        if ((Boolean) twelfthToggle.getValue()) {
            i6 = i5 + 1;
        } else {
            i6 = i5;
        }
        int i7;
        if ((Boolean) thirteenthToggle.getValue()) {
            i7 = i6 + 1;
        } else {
            i7 = i6;
        }
        int i8;
        if ((Boolean) fourteenthToggle.getValue()) {
            i8 = i7 + 1;
        } else {
            i8 = i7;
        }
        int i9;
        if ((Boolean) fifteenthToggle.getValue()) {
            i9 = i8 + 1;
        } else {
            i9 = i8;
        }
        int i10;
        if ((Boolean) sixteenthToggle.getValue()) {
            i10 = i9 + 1;
        } else {
            i10 = i9;
        }
        int i11;
        if ((Boolean) seventeenthToggle.getValue()) {
            i11 = i10 + 1;
        } else {
            i11 = i10;
        }
        int i12;
        if ((Boolean) eighteenthToggle.getValue()) {
            i12 = i11 + 1;
        } else {
            i12 = i11;
        }
        // The nineteenth toggle is the last one counted; the first to sixth and the twentieth
        // onward never affect the result.
        if ((Boolean) nineteenthToggle.getValue()) {
            i12++;
        }
        // A count above 1 means at least one counted toggle is on. With none on, the method goes
        // straight to return true without any access check.
        if (i12 > 1) {
            // When isUnlocked accepts the settings entry of NUL_SEQUENCE, the change is allowed
            // and true is returned.
            if (LayoutInflaters.isUnlocked(ByteArrayUtils.NUL_SEQUENCE.settings)) {
                AppContext.INSTANCE.getPreferences().isPremium();
                if (1 != 0) {
                    return true;
                }
            }
            if (i12 > 1) {
                try {
                    // The message is a string resource found by a name decoded at run time and
                    // looked up in the app's own package. A duration of 0 is Snackbar.LENGTH_LONG.
                    // If the name is not found, getIdentifier returns 0 and the exception that
                    // follows is swallowed.
                    Snackbar.make(compoundButton, compoundButton.getResources()
                            .getIdentifier(StringDecoder.decode(6,
                            new byte[]{115, 107, 121, 121, 103, 109, 107, 101, 116, 117, 122, 111, 108, 111, 105, 103,
                            122, 111, 117, 116, 101, 108, 120, 107, 107, 101, 103, 118, 118}), "string",
                            compoundButton.getContext().getPackageName()), 0).show();
                } catch (Exception e) {
                }
                // False is returned whether or not the Snackbar could actually be shown.
                return false;
            }
        }
        // Reached when no counted toggle is on, so the count is still 1.
        return true;
    }
}
