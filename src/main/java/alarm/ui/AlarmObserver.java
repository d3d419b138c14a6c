package alarm.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.e_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.lpt1;
import androidx.lifecycle.lpt7_2;
import androidx.lifecycle.q0_2;
import androidx.paging.a_2;
import androidx.paging.b_2;
import androidx.paging.c_2;
import androidx.paging.con_2;
import androidx.paging.d1_2;
import androidx.paging.d_2;
import androidx.paging.h2_2;
import androidx.paging.i2_2;
import androidx.paging.k2;
import androidx.paging.t_2;
import androidx.paging.y_2;
import androidx.paging.z_2;

import app.workout.ChartFactoryFunction;

import hu.selronia.haylou.hello.ui.alarm.AlarmFragment;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.g1_2;
import kotlinx.coroutines.flow.lpt5;
import kotlinx.coroutines.flow.n1_2;

/**
 * Action 0 reacts to a list by building the paging pipeline. Any other action receives page data
 * for the adapter.
 */
public final class AlarmObserver implements Observer {
    // 0 builds the paging pipeline, any other value submits a page to the adapter
    public final int action;
    public final AlarmFragment fragment;

    public AlarmObserver(AlarmFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.action;
        AlarmFragment alarmFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) obj;
                i2_2 config = new i2_2(6);
                ChartFactoryFunction sourceFactory = new ChartFactoryFunction(alarmFragment, 7);
                lpt1 pagingLiveData = q0_2.throws_(new d1_2(new h2_2(sourceFactory, null), config).super_);
                // Uses the view's lifecycle, not the fragment's, so collection is scoped to the
                // current view.
                e_2 lifecycle = alarmFragment.getViewLifecycleOwner().getLifecycle();
                lifecycle.getClass();
                Flow pagingFlow = lpt5.package__2(lpt5.private__2(new lpt7_2(pagingLiveData, null)), -1);
                g_2 lifecycleScope = q0_2.throw_(lifecycle);
                pagingFlow.getClass();
                a_2 scopeBlock = new a_2(null, lifecycleScope, null);
                Flow scopedFlow = z_2.default_(new y_2(pagingFlow, scopeBlock, null));
                b_2 transformBlock = new b_2(null);
                scopedFlow.getClass();
                t_2 transformer = new t_2(scopedFlow, transformBlock, null);
                g1_2 transformedFlow = new g1_2(transformer);
                con_2 wrappedFlow = new con_2(transformedFlow, 0);
                c_2 startBlock = new c_2(null, null);
                kotlinx.coroutines.flow.c_2 startedFlow = new kotlinx.coroutines.flow.c_2(startBlock, wrappedFlow);
                d_2 completionBlock = new d_2(null, null);
                // The built flow becomes LiveData that is observed with the view lifecycle owner.
                // Its observer is a new AlarmObserver with action 1, which feeds each page to the
                // adapter.
                q0_2.throws_(lpt5.final_(new kotlinx.coroutines.flow.a_2(startedFlow, completionBlock), lifecycleScope, n1_2.default_, 1))
                        .throw_(alarmFragment.getViewLifecycleOwner(), new AlarmObserver(alarmFragment, 1));
                return;
            default:
                k2 pagingData = (k2) obj;
                // The lifecycle overload of submitData ties page consumption to the view
                // lifecycle.
                alarmFragment.adapter.submitData(alarmFragment.getViewLifecycleOwner().getLifecycle(), pagingData);
                return;
        }
    }
}
