/*
 * Shows notification groups in a RecyclerView list, where an entity id of -9999 marks an ad slot
 * with its own view type and layout. Ordinary rows use a data-binding layout tied to the
 * fragment's view lifecycle. Binding sets the entity and alert icon only when the bound entity
 * differs, then hands further work to a task on a database executor. observeChanges registers a
 * Room LiveData over the hh_notification_group table once, with an observer that receives this
 * adapter. refreshItem re-notifies a single row by id with a payload.
 */
package app.notification.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.admob.AdCallbackTask;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.device.AlertType;
import app.device.AppContext;
import app.pulse.ObserverDispatcher;
import app.ui.binding.ChipsBindingBase;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;
import hu.selronia.tibowa.uimanager.Caches;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class NotificationAdapter extends ListAdapter {
    /**
     * Weak link to the owning NotificationFragment. onCreateViewHolder dereferences it without a
     * null check, so the fragment must still be reachable whenever rows are created.
     */
    public WeakReference fragmentRef;
    /**
     * Becomes non-null once observeChanges has registered, which blocks a second registration.
     */
    public LiveData invalidationObserver;
    /** The row whose tools or views were last tapped; -1 when the holder was not bound. */
    public int selectedPosition = -1;
    public int generation = 0;

    public NotificationAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    /**
     * Scans in list order and notifies only the first row with that id, and no match notifies
     * nothing. For ids [3, 7, 9], refreshItem(7, "x") notifies position 1 with payload "x".
     */
    public final void refreshItem(final long id, final String payload) {
        final int listLength = this.getCurrentList().size();
        for (int i = 0; i < listLength; i++)
            if (((NotificationGroupEntity) this.getItem(i)).getId() == id) {
                this.notifyItemChanged(i, payload);
                break;
            }
    }

    @Override
    public long getItemId(final int position) {
        return ((NotificationGroupEntity) this.getItem(position)).getId();
    }

    @Override
    public int getItemViewType(final int position) {
        // An id of -9999 selects the ad view type, which onBindViewHolder and onCreateViewHolder
        // both test for. Any other id gives type 0.
        return ((NotificationGroupEntity) this.getItem(position)).getId() != -9999L ?
                0 : -9999;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, final List payloads) {
        if (this.getItemViewType(position) ==
                -9999) {
            final NotificationAdViewHolder adHolder = (NotificationAdViewHolder) holder;
            // post queues the ad task on the container's message queue, so it runs after this bind
            // returns.
            adHolder.container.post(new AdCallbackTask(9, this, adHolder));
        } else {
            final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
            final NotificationGroupEntity item = (NotificationGroupEntity) this.getItem(position);
            // Objects.equals relies on the entity's equals. When the entities are equal, the bound
            // entity, icon and chips are kept, so a rebind such as a payload refresh leaves them
            // as they are.
            final boolean samePayload = Objects.equals((viewHolder).binding.database, item);
            if (!samePayload) {
                (viewHolder).binding.setDatabase(item);
                // set alert icon
                final AlertType currentAlert = AlertType.valueOf(item.getAlert());
                // The cached value is unboxed, so every alert type shown needs an entry in the
                // cache map.
                int iconId = (Integer) ((HashMap) Caches.cache.map).get(currentAlert);
                viewHolder.binding.iconThree.setImageResource(iconId);
            }
            final Context context = viewHolder.binding.d.getContext();
            if (!samePayload) {
                // A new entity starts with no chips, and an empty list becomes the chip group's
                // tag.
                viewHolder.binding.chipGroup.removeAllViews();
                viewHolder.binding.chipGroup.setTag(Collections.emptyList());
            }
            final NotificationDatabase database = AppContext.instance.getNotificationDatabase();
            // The task receives the holder, database, item, samePayload flag and context, and it
            // runs on the secondary executor rather than inside this call.
            NotificationDatabase.dbHolder.secondary
                    .execute(new com.vungle.ads.internal.load.Com1_2(viewHolder, database, item, samePayload, context));
            // Applies the pending setDatabase now instead of waiting for the next frame.
            viewHolder.binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == -9999) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_native_container_card, parent, false);
            view.setVisibility(View.VISIBLE);
            final NotificationAdViewHolder viewHolder = new NotificationAdViewHolder(view);
            viewHolder.container = view.findViewById(R.id.ad_card);
            return viewHolder;
        }
        final ChipsBindingBase binding =
                (ChipsBindingBase) androidx.databinding.lpt6.abstract_(LayoutInflater.from(parent.getContext()), R.layout.row_notification, parent, false, null);
        binding.setLifecycleOwner(((NotificationFragment) fragmentRef.get()).getViewLifecycleOwner());
        return new NotificationViewHolder(this, binding);
    }

    /**
     * Left empty because RecyclerView calls the payloads overload, which does all of the binding.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    }

    public final void observeChanges() {
        // Locking the adapter stops two concurrent calls from both seeing null and registering
        // twice.
        synchronized (this) {
            if (invalidationObserver == null && fragmentRef.get() != null) {
                // Any change to this table makes Room rerun DbQueryFunction(27) and push the
                // result, and the observer stops when the fragment's view goes away.
                final String[] tables = new String[]{"hh_notification_group"};
                (invalidationObserver = (AppContext.instance.getNotificationDatabase()
                        .notificationDao().database).getInvalidationTracker()
                        .createLiveData(tables, false, new DbQueryFunction(27)))
                        .observe(((NotificationFragment) fragmentRef.get())
                                .getViewLifecycleOwner(), new ObserverDispatcher(this, 25));
            }
        }
    }


}
