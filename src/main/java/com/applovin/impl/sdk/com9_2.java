package com.applovin.impl.sdk;

import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * One chunk of the watch-face editor's resource lists, posted to the UI thread: the adapter gets
 * the first end items, and the task runs once the list is applied, so the thread that submits the
 * chunks and waits on the task goes on only then. Kind 3 is the edit screen's resource adapter,
 * kind 4 the resource picker's; both are list adapters and take their chunk the same way.
 */
public final class com9_2 implements Runnable {
    public final int end;
    public final int kind;
    public final ListAdapter adapter;
    public final List items;
    public final FutureTask task;

    public com9_2(int end, int kind, ListAdapter adapter, List items, FutureTask task) {
        this.end = end;
        this.kind = kind;
        this.adapter = adapter;
        this.items = items;
        this.task = task;
    }

    @Override
    public final void run() {
        adapter.submitList(new ArrayList(items.subList(0, end)), task);
    }
}
