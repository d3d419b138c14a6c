/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.widget.ProgressBar;

/** A video ad's view: its progress bar. */
public class g7 {
    public ProgressBar progressBar;

    /** Takes the progress bar the view shows. */
    public void a(ProgressBar bar) {
        progressBar = bar;
    }
}
