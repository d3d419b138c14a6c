/* Stand-in for the BidMachine rendering SDK's privacy sheet layout (the SDK is not in the app); written
 * from its callers: PrivacyViewFactory makes it from a context, and the Title/DescriptionText, Container
 * and ChildView providers find their views in it by id. It holds just those views. */
package io.bidmachine.rendering.internal.view.privacy;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.bidmachine.rendering.R;

public class PrivacyLayout extends LinearLayout {
    public PrivacyLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setId(R.id.bidmachine_information_title);
        addView(title);
        TextView description = new TextView(context);
        description.setId(R.id.bidmachine_information_description);
        addView(description);
        LinearLayout menu = new LinearLayout(context);
        menu.setId(R.id.bidmachine_menu);
        menu.setOrientation(VERTICAL);
        addView(menu);
        View resultMenu = new View(context);
        resultMenu.setId(R.id.bidmachine_result_menu);
        addView(resultMenu);
    }
}
