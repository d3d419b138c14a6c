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

/** The rules the binding classes rest on, run through them: the mapper's tag check, view stubs, rebinding on a change. */
@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingRulesTest {

    private final Context context = BindingLayoutsTest.inflater().getContext();

    @Test
    public void theMapperRefusesARootWithAnotherLayoutsTag() {
        View view = BindingLayoutsTest.inflater().inflate(R.layout.section, null, false);
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(view, R.layout.row_watch_face, null));
        view.setTag(null);
        assertThrows(RuntimeException.class, () -> DataBindingUtil.bind(view, R.layout.section, null));
        assertNull(DataBindingUtil.bind(new View(context), R.id.title, null));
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

    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
