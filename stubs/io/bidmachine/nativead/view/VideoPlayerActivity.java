/* Stand-in for the bundled BidMachine native ad's full-screen video player (renamed package); called members only. */
package io.bidmachine.nativead.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the intent's video full screen with the screen kept on; final_ is the position (ms) the
 * player was at when it last paused.
 */
public class VideoPlayerActivity extends Activity {
    public int final_;
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 128 is FLAG_KEEP_SCREEN_ON.
        getWindow().addFlags(128);
        videoView = new VideoView(this);
        setContentView(videoView);
        if (getIntent().getData() == null) {
            finish();
            return;
        }
        videoView.setVideoURI(getIntent().getData());
        videoView.setOnCompletionListener(player -> finish());
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            final_ = videoView.getCurrentPosition();
            videoView.pause();
        }
    }
}
