package app.media;

import android.view.View;

/**
 * The views of the privacy consent screen that it changes after inflation.
 */
public final class ViewModelProviderImpl {
    public final View root;
    public final View obtainedCheck;
    public final View requestButton;
    public final View statusText;
    public final View personalizedCheck;

    public ViewModelProviderImpl(View root, View obtainedCheck, View requestButton, View statusText, View personalizedCheck) {
        this.root = root;
        this.obtainedCheck = obtainedCheck;
        this.requestButton = requestButton;
        this.statusText = statusText;
        this.personalizedCheck = personalizedCheck;
    }
}
