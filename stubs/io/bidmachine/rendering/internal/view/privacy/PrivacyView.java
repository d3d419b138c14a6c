/* Stand-in for the BidMachine rendering SDK's privacy sheet view (the SDK is not in the app); the
 * members that PrivacyInfoDialog, PrivacyViewProvider, CloseClickAction and
 * WindowInsetsListener call. It holds the sheet PrivacyViewFactory makes and fills it through the tree's
 * lookups (title, description, action menu); a tap outside the sheet runs the close listener. */
package io.bidmachine.rendering.internal.view.privacy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.bidmachine.util.ViewUtils2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PrivacyView extends FrameLayout {
    private Function0<Unit> onCloseClickListener = NoOpAction.INSTANCE;
    private final Lazy<TextView> title;
    private final Lazy<TextView> description;
    private final Lazy<LinearLayout> menu;

    public PrivacyView(Context context) {
        super(context);
        PrivacyLayout sheet = (PrivacyLayout) new PrivacyViewFactory(context).invoke();
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        title = LazyKt.lazy(new TitleTextProvider(sheet));
        description = LazyKt.lazy(new DescriptionTextProvider(sheet));
        menu = LazyKt.lazy(new ContainerViewProvider(sheet));
        CloseClickAction close = new CloseClickAction(this);
        setOnClickListener(v -> close.invoke());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setOnApplyWindowInsetsListener(new WindowInsetsListener(this, WindowInsets.Type.systemBars()));
        }
    }

    public Function0<Unit> getOnCloseClickListener() {
        return onCloseClickListener;
    }

    public void setOnCloseClickListener(Function0<Unit> listener) {
        this.onCloseClickListener = listener;
    }

    /** Empties the texts and the action menu. */
    public void reset() {
        title.getValue().setText(null);
        description.getValue().setText(null);
        menu.getValue().removeAllViews();
    }

    public void setTitle(String text) {
        title.getValue().setText(text);
    }

    public void setSubtitle(String text) {
        description.getValue().setText(text);
    }

    /** One button in the menu: its title, its icon, and the action a click runs. */
    public void addAction(String text, Drawable icon, Function0<Unit> action) {
        PrivacyButton button = new PrivacyButton(getContext());
        button.setText(text);
        button.setActionIcon(icon);
        button.setOnClickListener(v -> action.invoke());
        menu.getValue().addView(button);
    }

    /** Pads the view by the insets of the given types. */
    public static void applyInsets(PrivacyView privacyView, int insetTypes, View view, WindowInsets insets) {
        ViewUtils2.applyInsets(insetTypes, view, insets);
    }
}
