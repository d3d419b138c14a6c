package app.media;

import android.view.View;

import app.resource.ResourceReference;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * The views of the privacy consent screen that it changes after inflation.
 */
public final class ViewModelProviderImpl {
    public final View root;
    public final View obtainedCheck;
    public final View requestButton;
    public final View statusText;
    public final View personalizedCheck;

    public ViewModelProviderImpl(View root, View obtainedCheck, View requestButton, View statusText, View personalizedCheck) {
        this.root = root;
        this.obtainedCheck = obtainedCheck;
        this.requestButton = requestButton;
        this.statusText = statusText;
        this.personalizedCheck = personalizedCheck;
    }

    /** The references of the resources in use, by key; a reference is put on referenceQueue once its resource is gone. */
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Map<Object, ResourceReference> activeResources = new HashMap<>();

    /** A resource in use was collected: its reference is dropped (the cleanup task hands each one here). */
    public void cleanupReference(ResourceReference reference) {
        synchronized (activeResources) {
            if (activeResources.get(reference.key) == reference) {
                activeResources.remove(reference.key);
            }
        }
    }
}
