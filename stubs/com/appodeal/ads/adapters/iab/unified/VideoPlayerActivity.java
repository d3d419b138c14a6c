/* Stand-in for the bundled Appodeal IAB adapter's full-screen video player; called members only. */
package com.appodeal.ads.adapters.iab.unified;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the intent's video full screen with the screen kept on (b is the player's view, c hears
 * where it stopped). d is read by the close task and not otherwise used.
 */
public class VideoPlayerActivity extends Activity {
    public static int d;

    public VideoView b;
    public com7 c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 128 is FLAG_KEEP_SCREEN_ON.
        getWindow().addFlags(128);
        b = new VideoView(this);
        setContentView(b);
        if (getIntent().getData() == null) {
            finish();
            return;
        }
        b.setVideoURI(getIntent().getData());
        b.setOnCompletionListener(player -> {
            if (c != null) {
                c.default_(b.getDuration(), true);
            }
            finish();
        });
        b.start();
    }
}
