/*
 * Shows a changed profile value in the matching field of ProfileSettingsFragment. type picks the
 * field and how the new value is cast, with the same numbering as EditClickListener: 0 gender as
 * String, 1 birthday as Long, 2 height and 3 weight as Integer, and any other value the wearing
 * place as String.
 */
package app.ui.settings2;

import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.uimanager.UiHelper;

public final class ProfileFieldObserver implements Observer
{
    public final int type;
    public final ProfileSettingsFragment fragment;

    public ProfileFieldObserver(final ProfileSettingsFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
   public final void onChanged(final Object o) {
        final int type = this.type;
        final ProfileSettingsFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                final String s = (String)o;
                TextView textView = fragment.binding.valueInput;
                // Any value other than MALE, null included, shows the female label.
                int textId = "MALE".equals(s) ? R.string.lblMale : R.string.lblFemale;
                textView.setText(textId);
                break;
            }
            case 1: {
                // Uses the short date format for the context's locale.
                var date = DateFormat.getDateFormat(fragment.getContext()).format((Long)o);
                fragment.binding.nameInput.setText(date);
                break;
            }
            case 2: {
                // The number is filled into the frm____ format, and the result goes with the
                // height suffix to UiHelper.makeSmallSuffix.
                String text = fragment.getString(R.string.frm____, (Integer)o);
                TextView heightView = fragment.binding.noteInput;
                fragment.getContext();
                heightView.setText(UiHelper.makeSmallSuffix(text, fragment.getString(R.string.suffixHeight)));
                break;
            }
            case 3: {
                // Same steps as height, with the weight suffix and field.
                String text = fragment.getString(R.string.frm____, (Integer)o);
                TextView weightView = fragment.binding.extraInput;
                fragment.getContext();
                weightView.setText(UiHelper.makeSmallSuffix(text, fragment.getString(R.string.suffixWeight)));
                break;
            }
            default: {
                String s2 = (String)o;
                // Any value other than LEFT_WRIST, null included, shows the right wrist label.
                fragment.binding.unitInput.setText("LEFT_WRIST".equals(s2) ? R.string.lblLeftWrist : R.string.lblRightWrist);
                break;
            }
        }
    }
}
