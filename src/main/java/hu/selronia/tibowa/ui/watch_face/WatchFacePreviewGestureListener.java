/*
 * Lets a press on the watch face preview select text elements. onShowPress finds each element
 * whose area contains the touch point, updates the preview's selection and tells the element list
 * adapter about rows that changed. It then scrolls the list to the affected row. In
 * single-selection mode the pressed element replaces the current one, and pressing the current one
 * clears it; otherwise the pressed element is toggled. The selection LiveData is set again after
 * each change so its observers run.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import watchface.TextElement;

import java.util.Map;

public final class WatchFacePreviewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final WatchFaceEditPreviewView previewView;
    public final WatchFaceElementAdapter adapter;

    public WatchFacePreviewGestureListener(WatchFaceEditPreviewView watchFaceEditPreviewView, WatchFaceElementAdapter watchFaceEditAdapter) {
        this.previewView = watchFaceEditPreviewView;
        this.adapter = watchFaceEditAdapter;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
        super.onShowPress(motionEvent);
        WatchFaceEditPreviewView previewView = this.previewView;
        // Every element whose area contains the point is handled in turn, so overlapping elements
        // are all toggled by one press.
        for (Object item : previewView.elementBounds.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (((DialPreviewState) entry.getValue()).area.contains(motionEvent.getX(), motionEvent.getY())) {
                TextElement textElement = (TextElement) entry.getKey();
                int position = -1;
                WatchFaceSelection watchFaceSelection = (WatchFaceSelection) previewView.selection.getValue();
                boolean booleanValue = (Boolean) previewView.singleSelection.getValue();
                WatchFaceElementAdapter adapter2 = this.adapter;
                if (booleanValue) {
                    // In single mode the first selected element is always removed and its row
                    // refreshed; the pressed element is added back only when it is a different
                    // one, so a second press on the same element clears the selection.
                    TextElement firstItem = watchFaceSelection.getFirstItem();
                    watchFaceSelection.remove(firstItem);
                    adapter2.notifyItemChanged(adapter2.items.indexOf(firstItem));
                    // Compared by reference, not with equals.
                    if (textElement != firstItem) {
                        watchFaceSelection.add(textElement);
                        position = adapter2.items.indexOf(textElement);
                    }
                    previewView.selection.setValue(watchFaceSelection);
                } else {
                    if (watchFaceSelection.contains(textElement)) {
                        watchFaceSelection.remove(textElement);
                        // The position is kept on removal too, so the list also scrolls to an
                        // element that was just deselected.
                        position = adapter2.items.indexOf(textElement);
                        adapter2.notifyItemChanged(position);
                    } else {
                        watchFaceSelection.add(textElement);
                        position = adapter2.items.indexOf(textElement);
                    }

                    previewView.selection.setValue(watchFaceSelection);
                } // else

                // Position -1, when nothing new was chosen in single mode or the element is not
                // among the adapter's items, leaves the list where it is.
                if (position > -1) {
                    // This offset puts the element's center at the list's center. With a height of
                    // 800 and halfIconSize 60, the item's top lands at 400 - 60 = 340.
                    int itemHeight = adapter2.fragmentRef.get().binding.elementList.getHeight() / 2;
                    ((LinearLayoutManager) adapter2.fragmentRef.get().binding.elementList.getLayoutManager())
                            .scrollToPositionWithOffset(position, itemHeight - adapter2.halfIconSize);
                }
            }
        }
    }
}
