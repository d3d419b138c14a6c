package hu.selronia.tibowa.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.adapter.MainTask;
import app.call.adapter.ContactsSwipeCallback;
import app.device.AppContext;
import app.dnd.DndClickHandler;
import app.ui.binding.GridListBinding;
import app.ui.settings2.DataViewModel;
import app.ui.settings2.MainScreenCard;
import app.ui.settings2.MainSettingAdapter;
import app.ui.settings2.SettingObserver;
import app.ui.settings2.SettingRunnable;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.AdFreeFragment;

import io.ktor.client.plugins.api.com3_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import ui.bloodoxygen.BloodOxygenDiffCallback;

/**
 * The main screen's cards: their order (drag) and which are shown (swipe hides, the row button
 * adds). The list is shown once both the cards are loaded (latch) and the screen's setup has
 * ended (the loading overlay closed); the action button stores the shown cards' order.
 */
public class MainFragmentSetting extends AdFreeFragment {

    public DataViewModel viewModel;
    public GridListBinding binding;
    public MainSettingAdapter adapter;
    /** Rows inflated ahead (MainTask 23), taken by the adapter before it inflates one. */
    public ArrayDeque<View> cachedRows;
    /** Counted down when the cards are loaded. */
    public CountDownLatch latch;
    public Loader loader;
    /** When the screen's loading began: the overlay stays up for its minimum time from then. */
    public long overlayDuration;
    private boolean setupDone;

    /** Shows the view model's cards in the list. */
    public static final class Loader {
        public final MainFragmentSetting fragment;

        public Loader(MainFragmentSetting fragment) {
            this.fragment = fragment;
        }

        public void load() {
            if (fragment.adapter != null) {
                fragment.adapter.refreshList();
            }
        }
    }

    /** The loaded cards become the view model's list while the screen is up. */
    public static void applyItems(MainFragmentSetting fragment, List items) {
        if (fragment.binding != null && fragment.viewModel != null) {
            fragment.viewModel.cards.setValue(items);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(DataViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.grid_settings, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        overlayDuration = System.currentTimeMillis();
        latch = new CountDownLatch(1);
        cachedRows = new ArrayDeque<>();
        loader = new Loader(this);
        adapter = new MainSettingAdapter(new BloodOxygenDiffCallback(11));
        adapter.fragmentRef = new WeakReference<>(this);
        adapter.setHasStableIds(true);
        RecyclerView list = binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        new ItemTouchHelper(new ContactsSwipeCallback(this, 1)).attachToRecyclerView(list);
        View fab = view.findViewById(R.id.fab);
        if (fab != null) {
            fab.setOnClickListener(new DndClickHandler(this, 3));
        }
        viewModel.cards.observe(getViewLifecycleOwner(), new SettingObserver(this, 0));
        viewModel.load(null);
        // Rows are inflated ahead on the main handler, after onViewCreated has returned.
        AppContext.instance.mainHandler.post(new MainTask(23, this, new com3_2(requireContext())));
        view.post(new SettingRunnable(this, 0));
    }

    /** The overlay has closed: the list shows at once if the cards are already loaded. */
    public void finishSetup() {
        setupDone = true;
        if (latch != null && latch.getCount() == 0) {
            loader.load();
        }
    }

    public boolean isSetupDone() {
        return setupDone;
    }

    public boolean isReady() {
        return isViewActive() && setupDone;
    }

    /** A committed list: the rows bind their cards again (their positions may have moved). */
    public void refreshList(RecyclerView list) {
        if (list.getAdapter() != null) {
            list.getAdapter().notifyItemRangeChanged(0, list.getAdapter().getItemCount());
        }
    }

    /** Stores the shown cards' order ("pref_main_cards", comma-joined) and leaves the screen. */
    public void onActionClick() {
        List<MainScreenCard> cards = (List<MainScreenCard>) viewModel.cards.getValue();
        String order = cards == null ? "" : cards.stream()
                .filter(card -> Boolean.TRUE.equals(card.visible.getValue()))
                .map(card -> card.cardType.name())
                .collect(Collectors.joining(","));
        getAdConfig().putString("pref_main_cards", order);
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void onDestroyView() {
        if (cachedRows != null) {
            cachedRows.clear();
            cachedRows = null;
        }
        if (binding != null) {
            binding.recyclerView.setAdapter(null);
        }
        adapter = null;
        super.onDestroyView();
        binding = null;
    }

}
