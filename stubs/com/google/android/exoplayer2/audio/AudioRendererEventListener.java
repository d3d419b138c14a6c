/* Stand-in for ExoPlayer 2's audio renderer listener (not in the tree): its event dispatcher hands the "skip silence changed" event to the listener. */
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
    void onSkipSilenceEnabledChanged(boolean enabled);

    final class EventDispatcher {
        public final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }

        public static void while_(EventDispatcher dispatcher, boolean enabled) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onSkipSilenceEnabledChanged(enabled);
            }
        }
    }
}
