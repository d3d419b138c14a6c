// Stand-in for the data-binding runtime's ViewDataBinding (not served by any registry here), as
// the app's binding classes call it. The binding classes reach it under two names: this one and
// the machine-made lpt6 (a subclass), and call most members under machine-made names that stand next
// to the usual ones here (continue_ = invalidateAll, default_ = executeBindings, ...).
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.R;

public abstract class ViewDataBinding implements Observable {

    /** The SDK level the generated code compares against (SDK_INT). */
    public static final int l = Build.VERSION.SDK_INT;
    public static final int SDK_INT = l;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final View mRoot;
    /** The root view under the code's minified name (the bindings and view holders read it by). */
    public final View d;
    public final Object mBindingComponent;
    private final LiveData<?>[] liveData;
    private final Observer<?>[] observers;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startListener;
    private boolean pendingRebind;
    private boolean executing;
    private CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> propertyCallbacks;
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        this.mRoot = root;
        this.d = root;
        this.mBindingComponent = bindingComponent;
        this.liveData = new LiveData<?>[localFieldCount];
        this.observers = new Observer<?>[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    /** The layout's views by binding index: "layout/..._N" and "binding_N" tags first, then viewIds. */
    public static Object[] volatile_(View root, int numBindings, SparseIntArray viewIds) {
        Object[] bindings = new Object[numBindings];
        mapViews(root, bindings, viewIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewIds) {
        if (getBinding(view) != null) {
            return;
        }
        int index = tagIndex(view.getTag());
        if (index < 0 && viewIds != null && view.getId() != View.NO_ID) {
            index = viewIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewIds);
            }
        }
    }

    private static int tagIndex(Object tag) {
        if (!(tag instanceof String)) {
            return -1;
        }
        String text = (String) tag;
        int start;
        if (text.startsWith("layout/")) {
            start = text.lastIndexOf('_') + 1;
        } else if (text.startsWith("binding_")) {
            start = "binding_".length();
        } else {
            return -1;
        }
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view != null ? view.getTag(R.id.dataBinding) : null;
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /** setRootTag: the root view answers DataBindingUtil.getBinding with this binding. */
    public void class_(View root) {
        root.setTag(R.id.dataBinding, this);
    }

    public void setRootTag(View root) {
        class_(root);
    }

    /** inflateInternal: inflates the layout and makes its binding. */
    public static ViewDataBinding class_(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return class_(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    public static ViewDataBinding abstract_(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return class_(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /** bind: the binding of an inflated layout's root. */
    public static ViewDataBinding throws_(View root, int layoutId, Object bindingComponent) {
        return DataBindingUtil.bind(root, layoutId, bindingComponent);
    }

    // invalidateAll, hasPendingBindings and executeBindings: a binding class overrides one name of each
    // pair; the runtime calls the usual name, which falls back on the machine-made one.
    public void invalidateAll() {
        continue_();
    }

    public void continue_() {
    }

    public boolean hasPendingBindings() {
        return package__2();
    }

    public boolean package__2() {
        return false;
    }

    public void executeBindings() {
        default_();
    }

    public void default_() {
    }

    /** onFieldChange: whether a change of the observed local field needs a rebind. */
    public abstract boolean interface_(int localFieldId, int fieldId, Object object);

    /** requestRebind. */
    public void transient_() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        MAIN.post(rebindRunnable);
    }

    public void requestRebind() {
        transient_();
    }

    /** executePendingBindings. */
    public void extends_() {
        if (executing) {
            transient_();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    public void executePendingBindings() {
        extends_();
    }

    /** updateLiveDataRegistration: observes the LiveData under localFieldId (with the lifecycle owner). */
    public boolean const_(int localFieldId, Object observable) {
        LiveData<?> data = observable instanceof LiveData ? (LiveData<?>) observable : null;
        if (liveData[localFieldId] == data) {
            return false;
        }
        unregister(localFieldId);
        if (data == null) {
            return true;
        }
        liveData[localFieldId] = data;
        observers[localFieldId] = value -> {
            if (interface_(localFieldId, 0, data)) {
                transient_();
            }
        };
        if (lifecycleOwner != null) {
            observe(localFieldId);
        }
        return true;
    }

    public boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return const_(localFieldId, observable);
    }

    @SuppressWarnings("unchecked")
    private void observe(int localFieldId) {
        ((LiveData<Object>) liveData[localFieldId]).observe(lifecycleOwner, (Observer<Object>) observers[localFieldId]);
    }

    @SuppressWarnings("unchecked")
    private void unregister(int localFieldId) {
        if (liveData[localFieldId] != null) {
            ((LiveData<Object>) liveData[localFieldId]).removeObserver((Observer<Object>) observers[localFieldId]);
        }
        liveData[localFieldId] = null;
        observers[localFieldId] = null;
    }

    /** setLifecycleOwner: LiveData fields are observed while the owner is started. */
    public void catch_(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startListener);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startListener == null) {
                startListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            owner.getLifecycle().addObserver(startListener);
        }
        for (int i = 0; i < liveData.length; i++) {
            if (liveData[i] != null) {
                ((LiveData<?>) liveData[i]).removeObserver(cast(observers[i]));
                if (owner != null) {
                    observe(i);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Observer<Object> cast(Observer<?> observer) {
        return (Observer<Object>) observer;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        catch_(owner);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyCallbacks == null) {
            propertyCallbacks = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback cb, Observable sender, int fieldId, Void arg) {
                    cb.onPropertyChanged(sender, fieldId);
                }
            });
        }
        propertyCallbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyCallbacks != null) {
            propertyCallbacks.remove(callback);
        }
    }

    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> callbacks;
        synchronized (this) {
            callbacks = propertyCallbacks;
        }
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, fieldId, null);
        }
    }

    // safeUnbox: null gives the primitive's default.
    public static boolean break_(Boolean value) {
        return value != null && value;
    }

    public static int synchronized_(Integer value) {
        return value == null ? 0 : value;
    }

    public static boolean safeUnbox(Boolean value) {
        return break_(value);
    }

    public static int safeUnbox(Integer value) {
        return synchronized_(value);
    }

    // getFromArray: the element, or the default when the array is null or the index out of range.
    public static int super_(int index, int[] array) {
        return array == null || index < 0 || index >= array.length ? 0 : array[index];
    }

}
