package androidx.browser.customtabs;

import app.device.AppContext;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditFragment;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import androidx.media3.exoplayer.prn_2;

import io.ktor.client.plugins.api.com3_2;

import storage.ResourceCache;
import storage.ResultCallback;

import telvorio.TextItemViewHolder;
import telvorio.ValueListAdapter;

/**
 * One posted step of several screens; kind picks it, first, second and third carry its target and
 * arguments. 11: the profile writer's result (status code, data) reaches its callback on the
 * writer's executor; 12: the watch-face edit page starts inflating its element rows off the main
 * thread (third rows, queued by prn_2 kind 3); 16: a font row of the value list shows its text in
 * the font it names. Kind 15 (character rows) is not known from its caller.
 */
public final class lpt7_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public lpt7_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                ResourceCache cache = (ResourceCache) first;
                ((ResultCallback) cache.listener).onResult((Integer) second, third);
                break;
            }
            case 12: {
                WatchFaceEditFragment fragment = (WatchFaceEditFragment) first;
                com3_2 inflater = (com3_2) second;
                int count = (Integer) third;
                if (count > 0 && fragment.binding != null) {
                    inflater.else_(R.layout.row_watch_face_edit, fragment.binding.elementList, AppContext.INSTANCE.getExecutor(),
                            new prn_2(fragment, count, inflater, 3));
                }
                break;
            }
            case 16: {
                TextItemViewHolder holder = (TextItemViewHolder) first;
                ValueListAdapter adapter = (ValueListAdapter) second;
                int position = (Integer) third;
                // Custom fonts take their bytes from the watch face's resources; built-in ones load by name.
                String family = adapter.values[position];
                byte[] resource = adapter.customMap != null ? (byte[]) adapter.customMap.get(family) : null;
                holder.subtitleView.setTypeface(WatchFaceManager.getTypeface(family, resource));
                break;
            }
            default:
                break;
        }
    }
}
