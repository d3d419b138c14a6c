package app.dnd;

import androidx.lifecycle.Observer;
import androidx.lifecycle.q0_2;
import androidx.paging.d1_2;
import androidx.paging.h2_2;
import androidx.paging.i2_2;
import androidx.paging.k2;

import app.paging.PagingSourceFactory;

import hu.selronia.haylou.hello.ui.dnd.DndFragment;

import java.util.List;

public final class DndObserver implements Observer {
    // Selects which observer behaviour onChanged() performs
    public final int action;
    public final DndFragment fragment;

    public DndObserver(DndFragment dndFragment, int i) {
        this.action = i;
        this.fragment = dndFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                final List list = (List) obj;
                i2_2 config = new i2_2(6);
                DndFragment dndFragment = this.fragment;
                PagingSourceFactory sourceFactory = new PagingSourceFactory(dndFragment, 2);

                q0_2.throws_(new d1_2(new h2_2(sourceFactory, null), config).super_).throw_(dndFragment.getViewLifecycleOwner(), new DndObserver(dndFragment, 1));
                break;
            default:
                k2 pagingData = (k2) obj;
                DndFragment observerFragment = this.fragment;
                observerFragment.adapter.throws_(observerFragment.getViewLifecycleOwner().getLifecycle(), pagingData);
                break;
        }
    }
}
