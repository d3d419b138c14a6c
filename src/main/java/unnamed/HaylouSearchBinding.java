package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout dialog_haylou_search (HaylouSearchDialogFragment, find the watch): the
 * button that makes the watch ring and the watch's signal strength (image, value and its label).
 */
public class HaylouSearchBinding extends ViewDataBinding {
    public final View callAlertButton;
    public final ImageView signalImage;
    public final TextView signalText;
    public final TextView signalLabel;

    public HaylouSearchBinding(View root) {
        super(root, 0, null);
        callAlertButton = root.findViewById(R.id.call_alert_button);
        signalImage = root.findViewById(R.id.signal_image);
        signalText = root.findViewById(R.id.signal_text);
        signalLabel = root.findViewById(R.id.signal_label);
        setRootTag(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
