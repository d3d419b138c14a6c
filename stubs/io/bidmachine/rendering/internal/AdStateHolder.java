/* Stand-in for a bundled BidMachine renderer internal; called members only. */
package io.bidmachine.rendering.internal;

/** A part of a rendered ad that follows the ad's lifecycle: started, stopped, paused and hidden with it. */
public interface AdStateHolder {
    void start();

    void stop();

    void pause();

    void hide();
}
