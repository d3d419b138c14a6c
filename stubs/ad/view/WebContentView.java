/* Stand-in for the bundled IAB MRAID library's web view (renamed package); called members only. */
package ad.view;

import android.content.Context;
import android.webkit.WebView;

/** The web view an MRAID creative is shown in. */
public class WebContentView extends WebView {
    public WebContentView(Context context) {
        super(context);
    }
}
