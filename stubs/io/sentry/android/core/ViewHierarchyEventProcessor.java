/* Stand-in for the Sentry Android view-hierarchy capture (the SDK is not in the app); called members only. */
package io.sentry.android.core;

import android.view.View;
import android.view.ViewGroup;

import io.sentry.protocol.n_2;

import java.util.List;

/** Walks a view tree into hierarchy nodes. */
public final class ViewHierarchyEventProcessor {
    private ViewHierarchyEventProcessor() {
    }

    /** The node for one view. */
    public static n_2 default_(View view) {
        n_2 node = new n_2();
        node.type = view.getClass().getSimpleName();
        node.width = view.getWidth();
        node.height = view.getHeight();
        return node;
    }

    /** Adds the nodes of view's children under node, depth first. */
    public static void throws_(View view, n_2 node, List exporters) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            n_2 childNode = default_(child);
            node.children.add(childNode);
            throws_(child, childNode, exporters);
        }
    }
}
