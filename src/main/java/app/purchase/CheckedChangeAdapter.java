package app.purchase;

import android.widget.CompoundButton;

import com.appodeal.ads.TestActivity;
import com.yandex.div.internal.widget.SwitchView;

import hu.selronia.tibowa.ui.purchase.PurchaseFragment;

import kotlin.jvm.functions.Function1;

public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        switch (this.kind) {
            case 0:
                ((PurchaseFragment) this.target).adapter.lifecycleOwner.setValue(checked);
                return;
            case 1:
                ((TestActivity) this.target).b = checked;
                return;
            case 2:
                // A chip's check change handed to its two listeners is material's own Chip listener (the
                // served Chip installs and runs it itself, on its private listener fields): an extra copy,
                // not built.
                return;
            default:
                SwitchView.default_((Function1) this.target, buttonView, checked);
                return;
        }
    }

    public CheckedChangeAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
