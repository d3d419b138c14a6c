package text;

import android.text.TextUtils;
import android.widget.TextView;

/** Binding adapter of a text view's text: sets it only when it differs, so the cursor and watchers stay. */
public final class TextViewAdapters {

    private TextViewAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
