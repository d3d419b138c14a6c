/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.drawable;

import android.graphics.drawable.Drawable;

/** A progress drawable that animates while running. */
public abstract class ProgressDrawable extends Drawable {
    public boolean running;

    public void setRunning(boolean running) {
        this.running = running;
    }
}
