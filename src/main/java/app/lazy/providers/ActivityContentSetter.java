/*
 * Installs composable content as an activity's content view. If the first child of the
 * android.R.id.content container is already a u1_2, it gets the new content in place. Otherwise a
 * new u1_2 is built, and the decor view is tagged with the activity under three ids wherever the
 * lookups find nothing. Only then is setContentView called, so the tags are already on the decor
 * view when the new view is attached beneath it.
 */
package app.lazy.providers;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.u1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.q0_2;

import app.ads2.ViewFinder;
import app.ads2.ViewUtils2;

import app.ui.ComposableContent;

public abstract class ActivityContentSetter {
    /**
     * Both dimensions are -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setContent(ComponentActivity componentActivity, ComposableContent content) {
        u1_2 existingView;
        d1_2 treeOwner;
        // Only the first child is inspected; if the container is empty, getChildAt returns null,
        // the instanceof test fails, and a new view is built.
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        if (childAt instanceof u1_2) {
            existingView = (u1_2) childAt;
        } else {
            existingView = null;
        }
        // The reuse path only swaps the content and returns early, so the tag setup and
        // setContentView are skipped.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        u1_2 composeView = new u1_2(componentActivity);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        // Register the activity as view tree owner wherever the decor view has none yet.
        View decorView = componentActivity.getWindow().getDecorView();
        if (q0_2.super_(decorView) == null) {
            decorView.setTag(2131364365, componentActivity);
        }
        View view = decorView;
        // Walks from the decor view up through its parents and stops at the first view whose tag
        // under this id is a d1_2; a parent that is not a View ends the walk with no owner found.
        while (true) {
            if (view == null) {
                treeOwner = null;
                break;
            }
            Object tag = view.getTag(2131364369);
            treeOwner = tag instanceof d1_2 ? (d1_2) tag : null;
            if (treeOwner != null) {
                break;
            }
            ViewParent viewParent = ViewUtils2.getViewParent(view);
            if (!(viewParent instanceof View)) {
                view = null;
            } else {
                view = (View) viewParent;
            }
        }
        if (treeOwner == null) {
            decorView.setTag(2131364369, componentActivity);
        }
        if (ViewFinder.findTreeOwner(decorView) == null) {
            decorView.setTag(2131364368, componentActivity);
        }
        componentActivity.setContentView(composeView, wrapContentParams);
    }
}
