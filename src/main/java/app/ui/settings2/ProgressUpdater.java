/*
 * Sets a battery row's progress bar to a stored value with animation, narrowing the long to int.
 */
package app.ui.settings2;

public final class ProgressUpdater implements Runnable {
    public final long progress; public final BatteryViewHolder holder;

    public ProgressUpdater(BatteryViewHolder holder, long progress) {
        this.progress = progress; this.holder = holder;
    }

    @Override
    public final void run() {
        holder.progressBar.setProgress((int) progress, true);
    }
}
