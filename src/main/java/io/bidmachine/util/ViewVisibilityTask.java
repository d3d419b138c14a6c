/*
 * A RunnableTask that sets one view's visibility: code 0 gives GONE and any other code gives
 * VISIBLE. run passes the task to TaskRunner.runSafely instead of calling onRun directly. onError
 * takes no action for any visibility code.
 */
package io.bidmachine.util;

import android.view.View;

import runner.TaskRunner;

public final class ViewVisibilityTask implements RunnableTask {
    public final View target;
    public final int visibility;
    
    public ViewVisibilityTask(View target, int visibility) {
        this.visibility = visibility;
        this.target = target;
    }
    
    @Override
    public final void run() {
        int i = this.visibility;
        TaskRunner.runSafely(this);
    }
    
    @Override
    public final void onError(Throwable error) {
        switch (this.visibility) {
        default:
        	
        }
    }
    
    @Override
    public final void onRun() {
		switch (this.visibility) {
        case 0:
        	this.target.setVisibility(View.GONE);
        	break;
        default:
        	this.target.setVisibility(View.VISIBLE);
        	break;
        }
    }
}
