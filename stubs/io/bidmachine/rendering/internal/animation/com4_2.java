package io.bidmachine.rendering.internal.animation;

import android.view.View;
import ads.model.Visibility;

/** Stand-in for the rendering SDK's animation source: where a view starts (private__2) and ends
 *  (package__2) when it appears or disappears. */
public interface com4_2 {
    com3_2 private__2(View view, Visibility state);

    com3_2 package__2(View view, Visibility state);
}
