package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.app.Application;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

import app.device.WatchShortcutType;
import app.ui.settings2.SettingsViewModel;

import app.ui.binding.CardBindingImpl;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.FilterToggleBinding;
import app.ui.binding.FragmentChartBinding;
import app.ui.binding.FormBinding2;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.NestedRecyclerBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.GridSettingsBinding;
import app.ui.binding.SectionBinding;
import app.ui.binding.StatusBindingImpl;
import app.ui.binding.TextInputFormBinding;
import app.ui.binding.ToggleGroupBinding;
import app.ui.binding.ToolbarPagerBinding;
import app.ui.binding.WeekdayToggleBinding3;
import hu.selronia.haylou.hello.R;

/** Every data-bound layout of the app inflates into its binding, and the binding finds every view it maps. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    static LayoutInflater inflater() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        return LayoutInflater.from(context);
    }

    @Test
    public void eachLayoutInflatesIntoItsBindingWithEveryMappedView() throws Exception {
        int[] layouts = {R.layout.text_input_form, R.layout.fragment_touch_settings, R.layout.section,
                R.layout.grid_settings, R.layout.row_watch_face, R.layout.item_card, R.layout.row_reminder, R.layout.row_dnd, R.layout.row_alarm, R.layout.card, R.layout.main_tabs, R.layout.form,
                R.layout.toolbar_pager, R.layout.fragment_device_settings_menu};
        Class<?>[] bindings = {TextInputFormBinding.class, StatusBindingImpl.class, SectionBinding.class,
                GridSettingsBinding.class, CardItemBindingImpl.class, ItemCardBinding.class, FilterToggleBinding.class,
                ToggleGroupBinding.class, WeekdayToggleBinding3.class, CardBindingImpl.class, MainTabsBinding.class, FormBinding2.class,
                ToolbarPagerBinding.class, NestedRecyclerBinding.class};
        FrameLayout parent = new FrameLayout(inflater().getContext());
        for (int i = 0; i < layouts.length; i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater(), layouts[i], parent, false);
            String name = bindings[i].getSimpleName();
            assertSame(name, bindings[i], binding.getClass());
            View root = binding.getRoot();
            assertSame(name, binding, DataBindingUtil.getBinding(root));
            for (Class<?> type = bindings[i]; type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == SparseIntArray.class) {
                        SparseIntArray ids = (SparseIntArray) field.get(null);
                        for (int k = 0; k < ids.size(); k++) {
                            assertNotNull(name + " id " + ids.keyAt(k), root.findViewById(ids.keyAt(k)));
                        }
                    } else if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }

    @Test
    public void viewsTakenByTheMapperSitInTheirSlots() {
        CardItemBindingImpl card = DataBindingUtil.inflate(inflater(), R.layout.row_watch_face, null, false);
        assertSame(card.getRoot(), card.card);
        assertEquals(R.id.item_image, card.icon.getId());
        assertEquals(R.id.title, card.title.getId());
        assertNotNull(card.badge);
        GridSettingsBinding grid = DataBindingUtil.inflate(inflater(), R.layout.grid_settings, null, false);
        assertSame(grid.getRoot(), grid.coordinator);
        assertEquals(2131363982, grid.recyclerView.getId());
        ItemCardBinding item = DataBindingUtil.inflate(inflater(), R.layout.item_card, null, false);
        assertEquals(R.id.whole_card, item.cardView.getId());
        assertEquals(R.id.first_image, item.firstIcon.getId());
        FilterToggleBinding reminder = DataBindingUtil.inflate(inflater(), R.layout.row_reminder, null, false);
        assertSame(reminder.getRoot(), reminder.card);
        assertEquals(R.id.label, reminder.label.getId());
        CardBindingImpl card2 = DataBindingUtil.inflate(inflater(), R.layout.card, null, false);
        assertEquals(2131361980, card2.stub.throws_.getId());
        assertEquals(2131364499, card2.detailCard.getId());
    }

    @Test
    public void inflatingIntoTheParentBindsTheAddedChild() {
        FrameLayout parent = new FrameLayout(inflater().getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater(), R.layout.section, parent, true);
        assertEquals(1, parent.getChildCount());
        assertSame(parent.getChildAt(0), binding.getRoot());
        assertTrue(binding instanceof SectionBinding);
    }

    /** The shortcut menu shows the chosen and the other shortcuts, each list with its title only when it has any. */
    @Test
    public void shortcutMenuHidesAnEmptyList() {
        RecyclerListBinding binding = RecyclerListBinding.inflate(inflater(), null, false);
        SettingsViewModel model = new SettingsViewModel((Application) RuntimeEnvironment.getApplication());
        model.selectedItems.strictfp_(new ArrayList<>(Arrays.asList(WatchShortcutType.SLEEP)));
        model.unselectedItems.strictfp_(new ArrayList<>());
        binding.viewModel = model;
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.secondRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, binding.secondTitleView.getVisibility());
        assertEquals(View.GONE, binding.recyclerView.getVisibility());
        assertEquals(View.GONE, binding.titleView.getVisibility());
    }

    /** The health charts' four period pages are a list each (FragmentChartBinding, a plain view binding). */
    @Test
    public void chartPagesInflateTheirList() {
        FrameLayout parent = new FrameLayout(inflater().getContext());
        for (FragmentChartBinding page : new FragmentChartBinding[] {FragmentChartBinding.inflateDaily(inflater(), parent),
                FragmentChartBinding.inflateWeekly(inflater(), parent), FragmentChartBinding.inflateMonthly(inflater(), parent),
                FragmentChartBinding.inflateYearly(inflater(), parent)}) {
            assertSame(page.root, page.recyclerView);
            assertEquals(0, parent.getChildCount());
        }
    }
}
