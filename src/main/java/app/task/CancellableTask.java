package app.task;

import java.util.concurrent.atomic.AtomicBoolean;

// Runs execute() unless the task has been marked finished through throws_.
public abstract class CancellableTask implements Runnable, io.bidmachine.util.Com1_2 {

    public final AtomicBoolean finished = new AtomicBoolean();

    public abstract void execute();

    @Override
    public final void run() {
        // Once finished is set, run() does nothing. throws_(false) makes the task runnable again.
        if (finished.get()) {
            return;
        }

        execute();
    }

    @Override
    public void throws_(boolean result) {
        finished.set(result);
    }
}
