/*
 * Row holder for the notification list that handles taps on two views, told apart by id. Both
 * branches first store the row as the adapter's selected position and ignore rows without one.
 * While the settings status is not ready, a snackbar asks for sync. Otherwise one view opens the
 * item menu for the row's id. The other either starts a database task or shows a limit message,
 * depending on the purchase and the chip count.
 */
package app.notification.filter;

import androidx.navigation.NavController;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.ChipsBindingBase;

import app.device.AppContext;
import app.device.AppState;
import app.device.ByteArrayUtils;
import app.device.StringDecoder;

import app.dispatch2.LayoutInflaters;
import app.dispatch2.NotificationTaskRunnable;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;
import hu.selronia.tibowa.uimanager.UiHelper;

public final class NotificationViewHolder extends ViewHolder implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public ChipsBindingBase binding;

    public NotificationViewHolder(NotificationAdapter adapter, ChipsBindingBase binding) {
        super(binding.d);
        this.adapter = adapter;

        this.binding = binding;
        this.binding.cardView.setOnClickListener(this);
        this.binding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // This app state's settings supply both the sync status and the purchase check used below.
        AppState appContext = ByteArrayUtils.NUL_SEQUENCE;
        switch (view.getId()) {
            case R.id.notification_item_tools:
                adapter.selectedPosition = getBindingAdapterPosition();
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when
                // the row has no adapter position, so such taps do nothing.
                if (adapter.selectedPosition > -1) {
                    if (!appContext.settings.getStatus().isReady()) {
                        // Duration 0 is Snackbar.LENGTH_LONG; the message formats sync_required
                        // with the syncing string as its argument.
                        Snackbar.make(((NotificationFragment) adapter.fragmentRef.get()).getView(),
                                ((NotificationFragment) adapter.fragmentRef.get()).getString(R.string.sync_required,
                                        ((NotificationFragment) adapter.fragmentRef.get()).getString(R.string.syncing)), 0).show();
                        break;
                    } else {
                        ((NotificationFragment) adapter.fragmentRef.get()).showItemMenu(view, ((NotificationGroupEntity) adapter
                                .getCurrentList().get(getBindingAdapterPosition()))
                                .getId());
                    }
                }
                break;
            case R.id.notification_item_views:
                adapter.selectedPosition = getBindingAdapterPosition();
                if (adapter.selectedPosition > -1) {
                    IabActivityAbstract iabActivityAbstract =
                            (IabActivityAbstract) ((NotificationFragment) adapter.fragmentRef.get()).getActivity();
                    // Once ads are purchased, showAds is false and the purchases are verified again
                    // while unverified (MainActivity.prepareNavigation). Opening the item then goes ahead. Without the purchase, it goes
                    // ahead only while the chip group has fewer than two children; otherwise a
                    // message is shown instead.
                    boolean adsPurchased = LayoutInflaters.isPurchased(appContext.settings);
                    boolean showAds = !adsPurchased;
                    if (adsPurchased) {
                        ((NotificationFragment) adapter.fragmentRef.get()).getMainActivity().prepareNavigation();
                    }

                    boolean syncNeeded = !appContext.settings.getStatus().isReady();
                    if (syncNeeded) {
                        Snackbar.make(((NotificationFragment) adapter.fragmentRef.get()).getView(),
                                ((NotificationFragment) adapter.fragmentRef.get()).getString(R.string.sync_required,
                                        ((NotificationFragment) adapter.fragmentRef.get()).getString(R.string.syncing)), 0).show();
                        break;
                    } else if (!showAds || binding.chipGroup.getChildCount() < 2) {
                        // A tap that arrives while the fragment is not resumed is dropped; return
                        // here has the same effect as break.
                        if (!((NotificationFragment) adapter.fragmentRef.get()).isResumed())
                            return;
                        if (UiHelper.shouldAllowAction()) {
                            // The id is read from the current list at the saved position, and the
                            // navigation controller is looked up on the click thread before the
                            // work moves to the database executor.
                            long id = ((NotificationGroupEntity) adapter.getCurrentList().get(adapter.selectedPosition)).getId();

                            NavController controller = NavHostFragment.findNavController((Fragment) adapter.fragmentRef.get());
                            NotificationDatabase notificationDB = AppContext.instance.getNotificationDatabase();
                            // The remaining work runs in a NotificationTaskRunnable of kind 2,
                            // which gets the id, the showAds flag and the controller.
                            notificationDB.dbHolder.secondary
                                    .execute(new NotificationTaskRunnable(this, notificationDB, id, showAds, controller, 2));
                        }
                        break;
                    } else {
                        try {
                            // The message resource is looked up by name at run time; getIdentifier
                            // returns 0 when no such string exists, getString then throws, and the
                            // catch below does nothing.
                            int res = ((NotificationFragment) adapter.fragmentRef.get()).getResources().getIdentifier(StringDecoder.decode(
                                    2,
                                    new byte[]{
                                            111, 103, 117, 117, 99, 105, 103, 97, 112, 113,
                                            118, 107, 104, 107, 101, 99, 118, 107, 113, 112,
                                            97, 104, 116, 103, 103, 97, 99, 114, 114, 117
                                    }
                            ), "string", ((NotificationFragment) adapter.fragmentRef.get()).getContext().getPackageName());
                            // Argument 2 fills the message's format and is the same chip count at
                            // which this path is taken.
                            Snackbar.make(((NotificationFragment) adapter.fragmentRef.get()).getView(),
                                    ((NotificationFragment) adapter.fragmentRef.get()).getString(res, Integer.valueOf(2)), Snackbar.LENGTH_LONG)
                                    .show();
                            break;
                        } catch (Exception ex) {
                            break;
                        }
                    }
                }
                break;
        }
    }
}
