package app.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class DelayedSnackbar implements Runnable {
    public final int kind;

    public final FragmentActivity activity;
    public final boolean success;

    public DelayedSnackbar(FragmentActivity fragmentActivity, boolean z, int i) {
        this.kind = i;
        this.activity = fragmentActivity;
        this.success = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int n;
                FragmentActivity fragmentActivity = this.activity;
                if (fragmentActivity.isDestroyed() || fragmentActivity.isFinishing()) return;
                View view = fragmentActivity.findViewById(2131362320);
                if (this.success) {
                    n = 2132017850;
                } else {
                    n = 2132017849;
                }
                androidx.appcompat.app.Com1_2.else_(view, n, 0).show();
                return;
            }
            default: {
                int n;
                FragmentActivity fragmentActivity = this.activity;
                if (fragmentActivity.isDestroyed() || fragmentActivity.isFinishing()) return;
                View view = fragmentActivity.findViewById(2131362320);
                if (this.success) {
                    n = 2132017853;
                } else {
                    n = 2132017852;
                }
                androidx.appcompat.app.Com1_2.else_(view, n, 0).show();
                return;
            }
        }
    }
}
