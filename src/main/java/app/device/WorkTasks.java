package app.device;

/** The work manager scheduler's posted steps. */
public final class WorkTasks {
    private WorkTasks() {
    }

    /**
     * Posted 20 s after startWork (which clears pref_work_manager_do_work_last_time so the stored
     * 20-minute gate lets it through) and taken back by stopWork: the first service work after the start.
     */
    public static final class CancelTask implements Runnable {
        public final int mode;

        public CancelTask(int mode) {
            this.mode = mode;
        }

        @Override
        public final void run() {
            if (mode == 2) {
                WorkManagerScheduler.handleService(true);
            }
        }
    }
}
