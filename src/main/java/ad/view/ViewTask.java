/*
 * Runnable that calls update on the held AdController when run. Both branches make the same call,
 * so target does not change what happens.
 */
package ad.view;

public final class ViewTask implements Runnable {

    public final int target;
    public final AdController task;

    public ViewTask(AdController task, int target) {
        this.target = target;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.target != 0) {
            this.task.update();
        } else {
            this.task.update();
        }

    }
}
