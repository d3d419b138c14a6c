// Stand-in for a bundled Compose UI internal (machine-made name); called members only.
// ads.model.Layout2 keeps one as its alignment; no member of it is called there.
package androidx.compose.ui.semantics;

public class com7 {
    /** The value it carries (a creative's content, a view model provider); read by its holders. */
    public Object final_;
    /** As a creative's style (AdCreative.style): its opacity, null when the style sets none (opaque). */
    public Float opacity;

    /** Whether its posted step has run. */
    public boolean released;

    /** Its posted step (RunnableTask kind 14, posted by nothing in the app): marks it run. */
    public void break_() {
        released = true;
    }

    /**
     * As the watch-face push's upload starter (ZipUnzipManager.tracker): the slices become the push's file
     * list (d_2), the bytes of all of them its total, none sent yet, and the task (BluetoothConnectTask) connects to the
     * watch with it.
     * The app sets no slice cap of its own, so the watch's maxDataLen decides the slice size (PushSession.startPush).
     */
    public void startUpload(java.util.ArrayList slices, java.util.function.Consumer<androidx.compose.animation.core.d_2> task) {
        androidx.compose.animation.core.d_2 fileList = new androidx.compose.animation.core.d_2();
        fileList.finally_ = slices;
        fileList.default_ = Integer.MAX_VALUE;
        fileList.throws_ = 0L;
        long total = 0L;
        for (Object slice : slices) {
            total += ((app.watchface.WatchfaceFileSlicer) slice).fileSize;
        }
        fileList.extends_ = total;
        task.accept(fileList);
    }
}
