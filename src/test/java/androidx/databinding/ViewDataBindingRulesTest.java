package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.CardBindingImpl;
import app.ui.binding.FilterToggleBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.TextInputFormBinding;
import hu.selronia.haylou.hello.R;

/** The runtime rules that the binding classes rest on: slots by tag and id, the mapper's tag check, rebinding, view stubs. */
@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingRulesTest {

    private final Context context = BindingLayoutsTest.inflater().getContext();

    @Test
    public void tagsTakeTheirSlotBeforeIdsAndTheFirstViewWins() {
        LinearLayout root = new LinearLayout(context);
        root.setTag("layout/any_0");
        View tagged = new View(context);
        tagged.setTag("binding_2");
        tagged.setId(R.id.title);
        View byId = new View(context);
        byId.setId(R.id.toolbar);
        View second = new View(context);
        second.setId(R.id.toolbar);
        View other = new View(context);
        other.setTag("not a binding tag");
        root.addView(tagged);
        root.addView(byId);
        root.addView(second);
        root.addView(other);
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.title, 1);
        ids.put(R.id.toolbar, 3);
        Object[] slots = ViewDataBinding.volatile_(root, 4, ids);
        assertSame(root, slots[0]);
        assertNull(slots[1]);
        assertSame(tagged, slots[2]);
        assertSame(byId, slots[3]);
    }

    @Test
    public void theMapperRefusesARootWithAnotherLayoutsTag() {
        View view = BindingLayoutsTest.inflater().inflate(R.layout.section, null, false);
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(view, R.layout.row_watch_face, null));
        view.setTag(null);
        assertThrows(RuntimeException.class, () -> DataBindingUtil.bind(view, R.layout.section, null));
        assertNull(DataBindingUtil.bind(new View(context), R.id.title, null));
    }

    @Test
    public void aRootIsBoundOnce() {
        View view = BindingLayoutsTest.inflater().inflate(R.layout.row_watch_face, null, false);
        ViewDataBinding first = DataBindingUtil.bind(view, R.layout.row_watch_face, null);
        assertSame(first, ViewDataBinding.throws_(view, R.layout.row_watch_face, null));
    }

    @Test
    public void aRequestedRebindRunsOnceOnTheMainLoop() {
        TextInputFormBinding binding = DataBindingUtil.inflate(BindingLayoutsTest.inflater(), R.layout.text_input_form, null, false);
        assertTrue(binding.package__2());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.package__2());
        binding.invalidateAll();
        binding.executePendingBindings();
        assertFalse(binding.package__2());
    }

    @Test
    public void aRebindWaitsForTheLifecycleOwnerToStart() {
        TextInputFormBinding binding = DataBindingUtil.inflate(BindingLayoutsTest.inflater(), R.layout.text_input_form, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        binding.setLifecycleOwner(owner);
        binding.continue_();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.package__2());
        owner.registry.setCurrentState(Lifecycle.State.STARTED);
        assertFalse(binding.package__2());
    }

    @Test
    public void aStubInflatedThroughItsProxyGetsTheLayoutsBindingAndRebindsTheHolder() {
        CardBindingImpl holder = DataBindingUtil.inflate(BindingLayoutsTest.inflater(), R.layout.card, null, false);
        ViewStub stub = holder.stub.throws_;
        stub.setLayoutResource(R.layout.item_card);
        assertFalse(holder.stub.throws_());

        View inflated = stub.inflate();

        assertTrue(holder.stub.throws_());
        assertNull(holder.stub.throws_);
        assertSame(inflated, holder.stub.extends_);
        assertTrue(holder.stub.default_ instanceof ItemCardBinding);
        assertSame(holder.stub.default_, DataBindingUtil.getBinding(inflated));
        assertFalse(holder.hasPendingBindings());
    }

    @Test
    public void aChangedPropertyIsAnnouncedAndReboundOnTheMainLoop() {
        FilterToggleBinding binding = DataBindingUtil.inflate(BindingLayoutsTest.inflater(), R.layout.row_reminder, null, false);
        List<Integer> changed = new ArrayList<>();
        binding.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.add(propertyId);
            }
        });
        binding.setScore(0.4f);
        assertEquals(List.of(6), changed);
        assertEquals(1f, binding.toggle1.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.4f, binding.toggle1.getAlpha(), 0f);
        assertEquals(0.4f, binding.toggle7.getAlpha(), 0f);
        assertFalse(binding.package__2());
    }

    @Test
    public void anObservedLiveDataChangeRebindsOnlyWhileRegistered() {
        int[] executed = {0};
        lpt6 binding = new lpt6(new View(context), 1, null) {
            @Override
            public boolean interface_(int localFieldId, int fieldId, Object object) {
                return localFieldId == 0;
            }

            @Override
            public boolean package__2() {
                return true;
            }

            @Override
            public void default_() {
                executed[0]++;
            }
        };
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        androidx.lifecycle.z_2<Integer> data = new androidx.lifecycle.z_2<>();
        assertTrue(binding.const_(0, data));
        assertFalse(binding.const_(0, data));
        binding.setLifecycleOwner(owner);
        shadowOf(Looper.getMainLooper()).idle();
        int before = executed[0];
        data.strictfp_(1);
        assertEquals(before, executed[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, executed[0]);
        binding.const_(0, null);
        data.strictfp_(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, executed[0]);
    }

    @Test
    public void safeUnboxGivesDefaultsForNull() {
        assertFalse(lpt6.break_(null));
        assertEquals(0, lpt6.synchronized_(null));
        assertEquals(7, lpt6.synchronized_(7));
        assertEquals(0, ViewDataBinding.super_(3, new int[] {1, 2}));
        assertEquals(2, ViewDataBinding.super_(1, new int[] {1, 2}));
    }

    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
